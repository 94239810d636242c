package com.renrafen.ysd.data.event;

/**
 * Payment state: status 1 success, 0 failure, 2 payment started; finish tells whether the pay
 * flow has ended.
 */
public class PayStatusEvent {
    public int status;
    public boolean finish;

    public PayStatusEvent(int status, boolean finish) {
        this.status = status;
        this.finish = finish;
    }
}
