package app.core;

/** The single value of functions that return nothing else. */
public final class Unit {
    public static final Unit instance = new Unit();
}
