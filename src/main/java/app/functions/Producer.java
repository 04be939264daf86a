package app.functions;

/** A function of no arguments that produces a value. */
public interface Producer {
    Object invoke();
}
