package netinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.RouteInfo;
import android.os.Build;
import android.os.SystemClock;

import api.AppConfig;
import api.AppConfig.NetInterface;

import app.platform.AppHolder;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NetworkInfo2 {
    private static final String DefaultIPAddr = "";
    public static boolean networkAvailable = true;

    private static long lastUpdateTime;

    private static final byte[] carrierGradeNatAddress = {100, 64, 0, 0};
    private static int carrierGradeNatPrefixLen = 10;

    /**
     * Starts null and is filled lazily by getConnectivityManager.
     */
    private static ConnectivityManager connManager;
    private static String cachedActiveNetworkIPSlice;

    private static String cachedDefaultActiveRouteIPAddr;
    /**
     * Written only by updateNetworkInfo; null below Android R or when no interface could be read.
     */
    private static NetInterface[] cachedNetInterface;
    /// <summary>
    /// 尽力而为, 保证返回IP正常节点
    /// </summary>
    public static String GetDefaultActiveRouteIPAddr() {
        // Returns the cached value as is, which is null before updateNetworkInfo has run.
        return cachedDefaultActiveRouteIPAddr;
    }

    private static byte[] IPv6ToIPv4(byte[] ipv6Address) {
        // 4字节地址原样返回;
        // IPv4 映射的 IPv6 地址 (::FFFF:a.b.c.d) 取最后4字节, 其余返回空数组

        if (ipv6Address.length == 4) {
            return ipv6Address;
        }

        if (ipv6Address.length == 16) {
            byte[] tmp = Arrays.copyOfRange(ipv6Address, 0, 10);
            if (isZeros(tmp) && ipv6Address[10] == (byte) 0xFF && ipv6Address[11] == (byte) 0xFF) {
                return Arrays.copyOfRange(ipv6Address, 12, 16);
            }
        }

        return new byte[] {};
    }

    /**
     * Builds a JSON-style string array of addresses. The first default route that passes the
     * CG-NAT and rmnet/ccmni filters and has an IPv4 address yields a one-element array; otherwise
     * every distinct address of all default routes is listed. With no usable route it gives []. On
     * an exception, the exception is printed and whatever was appended so far is closed with ].
     */
    public static String _getActiveNetworkIPSlice() {
        StringBuilder sb = new StringBuilder("[");
        ConnectivityManager connMgr = getConnectivityManager();

        try {
            List<RouteInfo> defaultRoutes = new ArrayList<>();

            Network[] networks = connMgr.getAllNetworks();
            for (Network network : networks) {
                LinkProperties properties = connMgr.getLinkProperties(network);
                if (properties == null) {
                    continue;
                }

                for (RouteInfo route : properties.getRoutes()) {
                    if (route.isDefaultRoute()) {
                        // Only default routes with a gateway address are kept; both later passes
                        // iterate this list.
                        if (route.getGateway() == null || route.getGateway().getAddress() == null) {
                            continue;
                        }
                        defaultRoutes.add(route);
                    }
                }
            }

            for (RouteInfo route : defaultRoutes) {
                // 跳过 CG-NAT 网关 (100.64.0.0/10)
                if (route.getGateway() != null && checkIsCarrierGradeNat(route.getGateway())) {
                    continue;
                }

                if (route.getInterface() != null
                        && (route.getInterface().startsWith("rmnet")
                        || route.getInterface().startsWith("ccmni"))) {
                    // 跳过蜂窝数据接口 (rmnet/ccmni)
                    continue;
                }

                String ipAddress = getIPAddressByInterfaceName(route.getInterface());
                if (ipAddress.length() > 0) {
                    return String.format("[\"%s\"]", ipAddress);
                }
            }

            // 上面存在排除, 全部被排除时返回所有默认路由接口的地址
            Set<String> seenAddresses = new HashSet<>();
            // Fallback pass: seenAddresses drops duplicates, so two default routes on one
            // interface add its address once.
            for (RouteInfo route : defaultRoutes) {
                String ipAddr = getIPAddressByInterfaceName(route.getInterface());
                if (ipAddr.length() > 0 && seenAddresses.add(ipAddr)) {
                    sb.append(String.format("\"%s\",", ipAddr));
                }
            }

            // Strips the comma after the last entry; with no entries the builder ends in [, so
            // nothing is removed.
            int idx = sb.lastIndexOf(",");
            if (idx == sb.length() - 1){
                sb.deleteCharAt(sb.length() - 1);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        sb.append("]");
        return sb.toString();
    }


    /**
     * Below Android R it returns the DefaultIPAddr constant without reading any routes; otherwise
     * it delegates to getHostAddress.
     */
    private static String _getDefaultActiveRouteIPAddr(ConnectivityManager connMgr) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return DefaultIPAddr;
        }

        return getHostAddress(connMgr);
    }

    /**
     * Snapshots each java.net interface: its index, name, first IPv4 address, per-address IPList
     * and flags. IPList holds one entry per interface address in the same order, with an empty
     * array for IPv6 addresses that are not IPv4-mapped. Returns null below Android R, when the
     * enumeration is null or empty, or on any exception.
     */
    private static NetInterface[] _getNetworkInterfaceList() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return null;
        }
        List<NetInterface> netInterfaces = new ArrayList<>();
        try {
            Enumeration<NetworkInterface> netInterfs = java.net.NetworkInterface.getNetworkInterfaces();
            if (netInterfs == null) {
                return null;
            }

            while (netInterfs.hasMoreElements()) {
                NetInterface ni = new NetInterface();
                java.net.NetworkInterface ifs = netInterfs.nextElement();
                List<InterfaceAddress> addrList = ifs.getInterfaceAddresses();

                ni.Index = ifs.getIndex();
                ni.Name = ifs.getName();
                ni.FirstIpv4 = getFirstIPv4(addrList);
                ni.IPList = new byte[addrList.size()][];
                for (int i = 0; i < addrList.size(); i++) {
                    ni.IPList[i] = IPv6ToIPv4(addrList.get(i).getAddress().getAddress());
                }

                ni.IsPointToPoint = ifs.isPointToPoint();
                ni.IsUp = ifs.isUp();
                ni.IsLoopback = ifs.isLoopback();

                netInterfaces.add(ni);
            }

            if (netInterfaces.size() > 0) {
                return netInterfaces.toArray(new NetInterface[]{});
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private static boolean checkIsCarrierGradeNat(InetAddress gateway)
    {       // 网关是否在 100.64.0.0/10 网段内
        byte[] raw = gateway.getAddress();
        if (raw == null || raw.length != carrierGradeNatAddress.length)
        {
            return false;
        }
        maskRawAddress(raw, carrierGradeNatPrefixLen);
        return Arrays.equals(carrierGradeNatAddress, raw);
    }

    public static String getActiveNetworkIPSlice() {
        return cachedActiveNetworkIPSlice;
    }

    /**
     * The field starts null, so the first call throws NullPointerException from
     * isDefaultNetworkActive, and the catch fetches the service from the application context.
     * Later calls reuse the stored manager unless the probe throws again.
     */
    private static ConnectivityManager getConnectivityManager() {
        try {
            connManager.isDefaultNetworkActive();
        } catch (Exception e) {
            connManager = (ConnectivityManager) AppHolder.GetAppContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        return connManager;
    }

    /**
     * Returns the first address that is IPv4 or IPv4-mapped IPv6, as 4 bytes. Returns an empty
     * array for a null list, an empty list or a list with only unmapped IPv6 addresses.
     */
    private static byte[] getFirstIPv4(List<InterfaceAddress> addrList) {
        if (addrList == null || addrList.size() <= 0) {
            return new byte[]{};
        }

        for (InterfaceAddress ia : addrList) {
            final byte[] ipv4Address = getIPAddrForInetAddress(ia.getAddress());
            if (ipv4Address == null || ipv4Address.length <= 0) {
                continue;
            }

            return ipv4Address;
        }

        return new byte[] {};
    }

    /**
     * Uses the same route selection as _getActiveNetworkIPSlice, but returns one dotted address
     * and skips only rmnet names. Returns an empty string below Android M, for a null manager, or
     * when no route has an IPv4 address. Exceptions from the ConnectivityManager calls propagate
     * to updateNetworkInfo.
     */
    public static String getHostAddress(ConnectivityManager connMgr) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || connMgr == null) return "";

        List<RouteInfo> defaultRoutes = new ArrayList<>();

        Network[] networks = connMgr.getAllNetworks();
        for (Network network : networks) {
            LinkProperties properties = connMgr.getLinkProperties(network);
            if (properties == null) {
                continue;
            }

            for (RouteInfo route : properties.getRoutes()) {
                if (route.isDefaultRoute()) {
                    if (route.getGateway() == null || route.getGateway().getAddress() == null) {
                        continue;
                    }
                    defaultRoutes.add(route);
                }
            }
        }

        for (RouteInfo route : defaultRoutes) {
            // 跳过 CG-NAT 网关 (100.64.0.0/10)
            if (route.getGateway() != null && checkIsCarrierGradeNat(route.getGateway())) {
                continue;
            }

            if (route.getInterface() != null
                    && (route.getInterface().startsWith("rmnet"))) {
                // 跳过蜂窝数据接口 (rmnet)
                continue;
            }

            String ipAddress = getIPAddressByInterfaceName(route.getInterface());
            if (ipAddress.length() > 0) {
                return ipAddress;
            }
        }

        // 上面存在排除, 全部被排除时返回第一个有地址的默认路由接口
        for (RouteInfo route : defaultRoutes) {
            // Fallback: the first default route whose interface has an IPv4 address, even if its
            // gateway is CG-NAT or its interface is rmnet.
            String ipAddress = getIPAddressByInterfaceName(route.getInterface());
            if (ipAddress.length() > 0) {
                return ipAddress;
            }
        }

        return "";
    }

    /**
     * Other InetAddress subclasses and null fail both instanceof checks and give an empty array.
     */
    private static byte[] getIPAddrForInetAddress(InetAddress address) {
        byte[] ipv4Address = new byte[0];
        if (address instanceof Inet4Address) {
            ipv4Address = address.getAddress();
        } else if (address instanceof Inet6Address) {
            ipv4Address = IPv6ToIPv4(address.getAddress());
        }

        return ipv4Address;
    }

    /**
     * Resolves an interface name to its first IPv4 address in dotted form. A null name, or an
     * unknown one for which getByName returns null, makes a call throw; the exception is caught
     * and an empty string is returned.
     */
    private static String getIPAddressByInterfaceName(String interfaceName) {
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName(interfaceName);
            List<InterfaceAddress> addrList = networkInterface.getInterfaceAddresses();
            byte[] ipv4Address = getFirstIPv4(addrList);

            if (ipv4Address.length > 0) {
                InetAddress inetAddr = InetAddress.getByAddress(ipv4Address);
                if (inetAddr != null) return inetAddr.getHostAddress();
            }

        } catch (UnknownHostException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    /**
     * Looks up the ConnectivityManager again instead of using the cached one. It writes one line
     * per default route with a gateway, using RouteInfo.toString. An exception's text is appended
     * after the lines already written.
     */
    public static String getNetworkInterfaceInfoLog() {
        StringBuilder sbLog = new StringBuilder();
        sbLog.append("Network info:\n");
        try {
            List<RouteInfo> defaultRoutes = new ArrayList<>();

            ConnectivityManager connMgr = (ConnectivityManager)
                    AppHolder.GetAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = connMgr.getAllNetworks();
            for (Network network : networks) {
                LinkProperties properties = connMgr.getLinkProperties(network);
                if (properties == null) {
                    continue;
                }

                for (RouteInfo route : properties.getRoutes()) {
                    if (route.isDefaultRoute()) {
                        if (route.getGateway() == null || route.getGateway().getAddress() == null) {
                            continue;
                        }
                        defaultRoutes.add(route);
                    }
                }
            }

            for (RouteInfo route : defaultRoutes) {
                sbLog.append(route.toString()).append("\n");

            }
        } catch (Exception e) {
            sbLog.append(e.toString());
        }

        return sbLog.toString();
    }

    /**
     * Hands the cached interface snapshot, which may be null, to AppConfig and always returns an
     * empty string; updateNetworkInfo must run first for there to be data.
     */
    public static String getNetworkInterfaceList() {
        AppConfig.SetAndroidNetworkInfo(cachedNetInterface);
        return "";
    }

    private static boolean isZeros(byte[] tmp) {
        boolean allZeros = true;
        for (byte _byte : tmp) {
            if (_byte != 0) {
                allZeros = false;
                break;
            }
        }
        return allZeros;
    }

    /**
     * Zeroes every bit after the first prefixLength bits, in place. With prefix 10 on 4 bytes:
     * offset 1, remainder 2, mask 0xC0, so byte 1 keeps its top two bits and bytes 2 and 3 become
     * zero. When remainder is 0 the mask is 0, so the byte at offset is cleared whole. With prefix
     * 32, offset equals the length and nothing changes.
     */
    static public void maskRawAddress(byte[] raw, int prefixLength) {
        if (prefixLength < 0 || prefixLength > raw.length * 8) {
            throw new RuntimeException("IP address with " + raw.length
                    + " bytes has invalid prefix length " + prefixLength);
        }

        int offset = prefixLength / 8;
        int remainder = prefixLength % 8;
        byte mask = (byte) (0xFF << (8 - remainder));

        if (offset < raw.length) {
            raw[offset] = (byte) (raw[offset] & mask);
        }

        for (offset = offset + 1; offset < raw.length; offset++) {
            raw[offset] = 0;
        }
    }

    /**
     * Uses the lazily created manager from getConnectivityManager.
     */
    public static void updateNetworkInfo() {
        updateNetworkInfo(getConnectivityManager());
    }

    /**
     * Refreshes the caches in order: the interface list first, outside the try, then the route
     * address, then the address slice. If the route lookup throws, the slice assignment is skipped
     * and the slice keeps its old value. A message containing Package android stores a fixed
     * non-empty string as the route address; any other failure stores an empty string.
     * lastUpdateTime is set either way.
     */
    public static void updateNetworkInfo(ConnectivityManager connMgr) {
        cachedNetInterface = _getNetworkInterfaceList();
        try {
            cachedDefaultActiveRouteIPAddr = _getDefaultActiveRouteIPAddr(connMgr);
            cachedActiveNetworkIPSlice = _getActiveNetworkIPSlice();
        } catch (Exception ex) {
            String exMsg = ex.getMessage();
            if (exMsg != null && exMsg.contains("Package android")) {
                cachedDefaultActiveRouteIPAddr = "q7959pgyg7";
            } else {
                cachedDefaultActiveRouteIPAddr = "";
            }
        }
        lastUpdateTime = SystemClock.elapsedRealtime();

    }
}
