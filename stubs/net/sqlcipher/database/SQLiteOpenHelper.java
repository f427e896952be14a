// Stand-in for SQLCipher for Android (net.sqlcipher): see net/sqlcipher/Cursor.java. Opens the
// named database of the context and creates or upgrades it to the helper's version, as the
// framework's SQLiteOpenHelper does; the password is not applied.
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper {

    private final Context context;
    private final String name;
    private final int version;
    private SQLiteDatabase database;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        if (version < 1) {
            throw new IllegalArgumentException("Version must be >= 1, was " + version);
        }
        this.context = context;
        this.name = name;
        this.version = version;
    }

    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        if (database != null && database.isOpen()) {
            return database;
        }
        android.database.sqlite.SQLiteDatabase raw = name == null
                ? android.database.sqlite.SQLiteDatabase.create(null)
                : context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
        SQLiteDatabase db = new SQLiteDatabase(raw);
        int current = raw.getVersion();
        if (current != version) {
            raw.beginTransaction();
            try {
                if (current == 0) {
                    onCreate(db);
                } else {
                    // A stored version above the helper's also lands here, with oldVersion above
                    // newVersion; the framework's helper calls onDowngrade instead, which throws
                    // by default.
                    onUpgrade(db, current, version);
                }
                raw.setVersion(version);
                raw.setTransactionSuccessful();
            } finally {
                raw.endTransaction();
            }
        }
        onOpen(db);
        database = db;
        return db;
    }

    public SQLiteDatabase getWritableDatabase(char[] password) {
        return getWritableDatabase(password == null ? null : new String(password));
    }

    public SQLiteDatabase getReadableDatabase(String password) {
        // There is no read-only fallback, unlike the framework's helper when a writable open
        // fails.
        return getWritableDatabase(password);
    }

    public SQLiteDatabase getReadableDatabase(char[] password) {
        return getWritableDatabase(password);
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onOpen(SQLiteDatabase db) {
    }
}
