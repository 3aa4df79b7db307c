// Stand-in for the Umeng push SDK's message class (UMessage, seen here under its shrunk name a):
// n is the custom payload, t the notification builder id.
package com.umeng.message.a;

public class a {
    public String n;
    public int t;
}
