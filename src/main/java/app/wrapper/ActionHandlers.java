/*
 * Joins eight interfaces into one type and declares no members of its own.
 */
package app.wrapper;

public interface ActionHandlers extends
        bf.e_2,
        bf.f_2,
        bf.g_2,
        bf.h,
        bf.i,
        bf.j_2,
        bf.k,
        Ne.e_2 {
}
