/*
 * Keeps one int as four big-endian bytes in record 1 of the named store. Each read and write opens
 * the store, creating it if missing, and closes it again.
 */
package com.ittop.utils;

import javax.microedition.rms.RecordStore;

/**
 * One record store holding one int. Errors are printed.
 */
public class RMSWorker {

    private final String storeName;

    public RMSWorker(String storeName) {
        this.storeName = storeName;
    }

    /**
     * The stored int, or 0 while none was written.
     */
    public int read() {
        int result = 0;
        try {
            RecordStore store = RecordStore.openRecordStore(storeName, true);
            // An empty store leaves result at 0, so a store never written reads the same as a
            // stored 0.
            if (store.getNumRecords() > 0) {
                byte[] data = store.getRecord(1);
                // Masking each byte with 0xff stops sign extension: -1 is stored as four 0xff
                // bytes and reads back as -1.
                result = ((data[0] & 0xff) << 24) | ((data[1] & 0xff) << 16) | ((data[2] & 0xff) << 8) | (data[3] & 0xff);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            System.out.println("[RMSWorker] can not read " + storeName + ": " + e);
        }
        return result;
    }

    /**
     * Replaces the stored int.
     */
    public void write(int value) {
        byte[] data = new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
        try {
            RecordStore store = RecordStore.openRecordStore(storeName, true);
            // Only record 1 is used: the first write adds it, and later writes overwrite it.
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            System.out.println("[RMSWorker] can not write " + storeName + ": " + e);
        }
    }
}
