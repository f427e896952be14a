/*
 * Single callback receiving a row position and a key id to delete a search entry.
 */
package com.fenberen.ui.adapter.listener;

public interface DeleteSearchListener {
    void deleteSearchItem(int position,long keyId);
}
