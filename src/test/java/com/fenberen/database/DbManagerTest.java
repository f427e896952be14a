/*
 * Checks DbManager under a Robolectric application. Each test starts as a guest with a fixed
 * address, initialises the database and empties the record table, then closes the database
 * afterwards. Records are added by product id and read back after a fresh initDatabase. The tests
 * also look up an id that was never added, and count rows through the DAO before and after
 * cleanRecords.
 */
package com.fenberen.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenberen.app.HomeApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * DbManager keeps the products a guest looked at in the database file "HomePin.db" (greenDAO's
 * RECORD table) and reads them back by product.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbManagerTest {

    @Before
    public void openAsGuest() {
        // Guest state and address are static fields on HomeApp, so they are set again before every
        // test; a stored record is expected to carry memberId -1 and exactly this address.
        HomeApp.hasLogin = false;
        HomeApp.address = "江苏省常州市";
        DbManager.initDatabase(RuntimeEnvironment.getApplication());
        // Emptying the table right after init keeps the counts below free of rows left behind by
        // earlier tests.
        DbManager.cleanRecords();
    }

    @After
    public void closeDatabase() {
        DbManager.getRecordDao().getDatabase().close();
    }

    @Test
    public void storesAndReadsARecord() {
        Record added = DbManager.addRecord(42L);
        assertNotNull(added.getId());

        // A new session on the same file reads the row from the database, not from a cache.
        closeDatabase();
        DbManager.initDatabase(RuntimeEnvironment.getApplication());
        Record read = DbManager.queryRecord(42L);
        assertNotNull(read);
        assertEquals(added.getId(), read.getId());
        assertEquals(Long.valueOf(42L), read.getProductId());
        assertEquals(Long.valueOf(-1L), read.getMemberId());
        assertEquals("江苏省常州市", read.getAddress());
        assertTrue(read.getRecordTimeStamp() > 0);

        // An id that was never added yields null, not an empty Record.
        assertNull(DbManager.queryRecord(43L));
    }

    @Test
    public void cleanRecordsEmptiesTheTable() {
        DbManager.addRecord(1L);
        DbManager.addRecord(2L);
        assertEquals(2, DbManager.getRecordDao().count());

        DbManager.cleanRecords();
        assertEquals(0, DbManager.getRecordDao().count());
        assertNull(DbManager.queryRecord(1L));
    }
}
