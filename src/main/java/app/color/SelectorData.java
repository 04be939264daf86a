package app.color;

/** The selector a floor lookup belongs to. */
public class SelectorData {
}
