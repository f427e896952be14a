// Stand-in for SQLCipher for Android (net.sqlcipher), which greenDAO's encrypted database
// (DatabaseOpenHelper.getEncryptedWritableDb) is built on. Only what greenDAO calls is here; the
// database is kept in the framework's plain SQLite, the password is not applied (no encryption).
package net.sqlcipher;

/**
 * A query result, as the framework's Cursor.
 */
public interface Cursor extends android.database.Cursor {
}
