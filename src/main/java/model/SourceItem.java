package model;

/** An item that a source provides. */
public class SourceItem {
}
