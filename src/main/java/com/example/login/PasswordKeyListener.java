/*
 * Gives RegisterActivityVerify CodeKeyListener's character set unchanged.
 */
package com.example.login;

class PasswordKeyListener extends CodeKeyListener
{
  PasswordKeyListener(RegisterActivityVerify activity)
  {
    super(activity);
  }
}
