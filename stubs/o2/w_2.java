package o2;

import errors.ErrorRecord;

/**
 * Stand-in for the ads SDK's callbacks: a load ends in y (loaded) or w (failed); a show reports z
 * (shown), then v (dismissed) or x (failed).
 */
public abstract class w_2 {
    public w_2() {
    }

    public w_2(int kind) {
    }

    public void v() {
    }

    public void w(ErrorRecord error) {
    }

    public void x(ErrorRecord error) {
    }

    public void y(Object loaded) {
    }

    public void z() {
    }
}
