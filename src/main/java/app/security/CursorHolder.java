package app.security;

import android.database.Cursor;

/** Holds a cursor. */
public final class CursorHolder {
  /**
   * The field starts null and any holder may replace it.
   */
  public Cursor cursor;
}
