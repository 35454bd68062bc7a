// Stand-in for the maker's sign-in module (not served): an EventBus event with its type and data.
package com.viterbibi.module_user.entity;

public class EventEntity {
    public final int type;
    public final Object data;

    public EventEntity(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
