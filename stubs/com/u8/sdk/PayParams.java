/*
 * Stand-in for the U8 host's PayParams: the order the game asks the plug-in to pay.
 */
package com.u8.sdk;

public class PayParams {

    private final String orderID;
    private final int price;
    private final String productId;
    private final String productName;
    private final String roleId;
    private final String roleName;
    private final String serverId;
    private final String serverName;
    private final String roleLevel;

    public PayParams(String orderID, int price, String productId, String productName, String roleId,
                     String roleName, String serverId, String serverName, String roleLevel) {
        this.orderID = orderID;
        this.price = price;
        this.productId = productId;
        this.productName = productName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleLevel = roleLevel;
    }

    public String getOrderID() {
        return orderID;
    }

    public int getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }
}
