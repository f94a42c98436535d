/*
 * Binder that carries a LocalService reference for whoever receives this binder.
 */
package ipc;

import android.os.Binder;

import service.LocalService;

public final class ServiceBinder extends Binder {
    public final LocalService service;

    public ServiceBinder(LocalService service) {
        this.service = service;
    }
}
