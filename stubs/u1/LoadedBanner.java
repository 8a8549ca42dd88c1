package u1;

import android.os.RemoteException;

/**
 * Stand-in for a loaded banner ad, a remote object: destroy, pause and resume it.
 */
public interface LoadedBanner {
    void destroy() throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;
}
