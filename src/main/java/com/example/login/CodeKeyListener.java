/*
 * A NumberKeyListener that limits password input to a fixed character set.
 */
package com.example.login;

import android.app.Activity;
import android.text.InputType;
import android.text.method.NumberKeyListener;

class CodeKeyListener extends NumberKeyListener
{
  /** Accepts digits, letters, '@' and '.' in passwords. */
  CodeKeyListener(Activity activity)
  {
  }

  public int getInputType()
  {
    return InputType.TYPE_TEXT_VARIATION_PASSWORD;
  }

  protected char[] getAcceptedChars()
  {
    // 10 digits + 26 lowercase + 26 uppercase + '@' + '.' = 64, which fills the array exactly.
    char[] data = new char[64];
    int k = 0;
    for (char i = '0'; i <= '9'; i++) {
      data[k++] = i;
    }
    for (char i = 'a'; i <= 'z'; i++) {
      data[k++] = i;
    }
    for (char i = 'A'; i <= 'Z'; i++) {
      data[k++] = i;
    }
    data[k++] = '@';
    data[k++] = '.';
    return data;
  }
}
