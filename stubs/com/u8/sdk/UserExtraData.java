/*
 * Stand-in for the U8 host's UserExtraData: a role event the game reports (2 created, 3 entered
 * the game, 4 levelled up).
 */
package com.u8.sdk;

public class UserExtraData {

    private final int dataType;
    private final String roleID;
    private final String roleName;
    private final int serverID;
    private final String serverName;
    private final String roleLevel;

    public UserExtraData(int dataType, String roleID, String roleName, int serverID, String serverName, String roleLevel) {
        this.dataType = dataType;
        this.roleID = roleID;
        this.roleName = roleName;
        this.serverID = serverID;
        this.serverName = serverName;
        this.roleLevel = roleLevel;
    }

    public int getDataType() {
        return dataType;
    }

    public String getRoleID() {
        return roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getServerID() {
        return serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }
}
