/*
 * Stands in as the contacts provider for tests: every query returns a single phone-number column,
 * with one row for each entry of the static numbers array. Inserts, updates and deletes change
 * nothing.
 */
package com.veltera.im.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

/** The phone's contacts, as the contacts provider answers a query for phone numbers. */
public class PhoneBook extends ContentProvider {
    /**
     * Tests set this before the provider is queried. It is empty by default, which gives a cursor
     * with no rows, and being static it keeps its value across tests until it is set again.
     */
    static String[] numbers = new String[0];

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri, projection, selection and sort order are ignored; the column is always the
        // phone number.
        MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
        for (String n : numbers) {
            c.addRow(new Object[]{n});
        }
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
