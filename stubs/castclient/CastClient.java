// Stand-in for the cast library's shrunk remote client: r() gives the connected service
// (a castclient.CastService).
package castclient;

public interface CastClient {
    Object r();
}
