// Stands in for the shrunk name N_2 of androidx.fragment's FragmentActivity: the real class.
package androidx.fragment.app

typealias N_2 = FragmentActivity
