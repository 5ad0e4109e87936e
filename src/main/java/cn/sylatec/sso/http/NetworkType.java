/*
 * Holds the active network's type code and, for the proxied mobile case, its proxy host and port.
 * The setters store values as given, so keeping type within the four codes is up to callers.
 */
package cn.sylatec.sso.http;

/**
 * The active network: type 0 unknown, 1 WIFI, 2 MOBILE, 3 MOBILE through a proxy (wap).
 */
public final class NetworkType {

    /**
     * Starts at 0, the unknown code, until set.
     */
    private int type;
    private String proxyHost;
    private int proxyPort;

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final String getProxyHost() {
        return proxyHost;
    }

    public final void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }

    public final int getProxyPort() {
        return proxyPort;
    }

    public final void setProxyPort(int proxyPort) {
        this.proxyPort = proxyPort;
    }
}
