/*
 * Holds the executor, request client, storage object, repository and settings that a request task
 * needs, as public final fields. The constructor only stores them and does no work.
 */
package app.request;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.runtime.RuntimeHost;

import app.client.RequestClient;

import app.store.Repository;

import app.settings.Settings;

public final class RequestTask implements Task {
    /**
     * The logger is named after RuntimeHost rather than this class, so its records appear under
     * that name.
     */
    public static final Logger LOG = Logger.getLogger(RuntimeHost.class.getName());

    public final Executor executor;
    public final RequestClient client;
    public final top.zibin.luban.io.a_2 storage;
    public final Repository repository;
    public final Settings settings;

    public RequestTask(
            Executor executor,
            RequestClient client,
            top.zibin.luban.io.a_2 storage,
            Repository repository,
            Settings settings
    ) {
        this.executor = executor;
        this.client = client;
        this.storage = storage;
        this.repository = repository;
        this.settings = settings;
    }
}
