// Stand-in for the maker's sign-in module (not served): EventBus event types.
package com.viterbibi.module_user.constants;

public class EventBusConstants {
    public static final int LOGIN_OUT = 1;
}
