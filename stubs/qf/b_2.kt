// Stands in for qf.b_2, javax.inject's Provider (get()).
package qf

typealias b_2 = javax.inject.Provider<Any>
