/*
 * Callback receiving a picked letter; both implementations here scroll their grid to it.
 */
package com.example.sortlist;

public interface LetterListener{

    public void onLetterSelected(String str);

}
