// Stands in for ge.a_2, javax.inject's Provider, as the datatransport factories hold their inputs.
package ge

typealias a_2 = javax.inject.Provider<*>
