/*
 * Creates the database on first open by running the SQL script in the assets, then answers
 * read-only queries that map each row's title and description to a PageItem. Every loader goes
 * through query with bound arguments. The database is opened lazily unless the constructor is
 * asked to open it at once.
 */
package helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import model.PageItem;

/** SQLite helper that builds the scripture database from assets/garudpuran.sql and loads its pages. */
public class AppHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "garudpuran.db";
    private static final int DB_VERSION = 1;
    private static final String SCRIPT = "garudpuran.sql";

    private final Context context;

    public AppHelper(Context context, boolean openNow) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
        // Opening and closing the database right away forces onCreate to run now on a fresh
        // install, instead of on the first query.
        if (openNow) {
            getReadableDatabase().close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // One statement per ';' at the end of a line. The script keeps ';' out of its text.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(SCRIPT), StandardCharsets.UTF_8))) {
            StringBuilder statement = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                String trimmed = line.trim();
                // Blank and -- lines are skipped only between statements; inside a statement they
                // are kept as text.
                if (statement.length() == 0 && (trimmed.isEmpty() || trimmed.startsWith("--"))) {
                    continue;
                }
                statement.append(line).append('\n');
                // A statement ends only at a line ending in ';'. So "INSERT ..." followed by
                // "VALUES ('x');" runs as one execSQL, while a ';' in the middle of a line does
                // not split.
                if (trimmed.endsWith(";")) {
                    db.execSQL(statement.toString());
                    statement.setLength(0);
                }
            }
            // Runs a final statement that lacks a closing ';'.
            if (statement.toString().trim().length() > 0) {
                db.execSQL(statement.toString());
            }
        } catch (IOException e) {
            // Rethrown as an unchecked SQLException because onCreate cannot throw IOException.
            // SQLiteOpenHelper then leaves the database uncreated, so the script runs again on the
            // next open.
            throw new SQLException("Cannot read assets/" + SCRIPT, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the items table is dropped before the script runs again.
        db.execSQL("DROP TABLE IF EXISTS items");
        onCreate(db);
    }

    /** Items of one pooja subcategory: आरती, मंत्र, भजन or चालीसा. */
    public ArrayList<PageItem> loadBySubcategory(String subcategory) {
        return query("SELECT title, description FROM items WHERE category = ? AND subcategory = ? ORDER BY id",
                "poojasubcategory", subcategory);
    }

    /** The chapters (अध्याय). */
    public ArrayList<PageItem> loadChapters() {
        return query("SELECT title, description FROM items WHERE category = ? ORDER BY id", "adhyay");
    }

    /** Quotes of one quotes subcategory. */
    public ArrayList<PageItem> loadQuotes(String subcategory) {
        return query("SELECT title, description FROM items WHERE category = ? AND subcategory = ? ORDER BY id",
                "quotes", subcategory);
    }

    /** All items of one type, e.g. "quote". */
    public ArrayList<PageItem> loadByType(String type) {
        return query("SELECT title, description FROM items WHERE type = ? ORDER BY id", type);
    }

    /** The thought of the day for a day of the month, 1..31. */
    public ArrayList<PageItem> loadItems(int day) {
        return query("SELECT title, description FROM items WHERE day = ? ORDER BY id", String.valueOf(day));
    }

    private ArrayList<PageItem> query(String sql, String... args) {
        ArrayList<PageItem> list = new ArrayList<>();
        // Arguments fill the ? marks in order. The cursor is closed on exit, while the database
        // stays open for later queries.
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                // Columns 0 and 1 follow the SELECT order, title then description. No rows give an
                // empty list, never null.
                list.add(new PageItem(cursor.getString(0), cursor.getString(1)));
            }
        }
        return list;
    }
}
