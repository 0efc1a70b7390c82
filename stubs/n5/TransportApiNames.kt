// Stands in for n5.*, shrunk names of the datatransport API (com.google.android.datatransport):
// a_2 = Event, c_2 = Encoding, d_2 = Transformer. (Encoding's constructor is private: the
// shrunk code's c_2(name) is Encoding.of(name).)
package n5

typealias a_2 = com.google.android.datatransport.Event<*>

typealias c_2 = com.google.android.datatransport.Encoding

typealias d_2 = com.google.android.datatransport.Transformer<Any?, Any?>
