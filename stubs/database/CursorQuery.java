package database;

import android.database.Cursor;

import io.requery.util.function.Function;

/**
 * Stand-in for an internal interface of the database layer bundled with the JW Player SDK (not
 * served here): runs a raw query and answers its rows.
 */
public interface CursorQuery extends Function<String, Cursor> {
}
