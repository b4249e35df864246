/*
 * Holds one badge's id, name, link, order and icon path as a value object. Equality and hashing
 * use all five fields, but ordering uses only badgeOrder. No constructor or setter here assigns
 * the fields. Only the link, the name and a full icon URL are exposed.
 */
package com.velnevio.mydefaultpname.presentations;

public final class PresentationBadge implements Comparable {

    private String badgeId;
    private String badgeName;
    private String badgeUrl;
    private int badgeOrder;
    private String badgeIconUrl;

    @Override
    public final int compareTo(Object other) {
        return badgeOrder - ((PresentationBadge) other).badgeOrder;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PresentationBadge)) {
            return false;
        }
        PresentationBadge other = (PresentationBadge) o;
        if (!(this instanceof PresentationBadge)) {
            return false;
        }
        String this$badgeId = badgeId;
        String other$badgeId = other.badgeId;
        if (this$badgeId == null ? other$badgeId != null : !this$badgeId.equals(other$badgeId)) {
            return false;
        }
        String this$badgeUrl = badgeUrl;
        String other$badgeUrl = other.badgeUrl;
        if (this$badgeUrl == null ? other$badgeUrl != null : !this$badgeUrl.equals(other$badgeUrl)) {
            return false;
        }
        String this$badgeName = badgeName;
        String other$badgeName = other.badgeName;
        if (this$badgeName == null ? other$badgeName != null : !this$badgeName.equals(other$badgeName)) {
            return false;
        }
        if (badgeOrder != other.badgeOrder) {
            return false;
        }
        String this$badgeIconUrl = badgeIconUrl;
        String other$badgeIconUrl = other.badgeIconUrl;
        if (this$badgeIconUrl == null ? other$badgeIconUrl != null : !this$badgeIconUrl
                .equals(other$badgeIconUrl)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        final int prime = 59;
        int result = 1;
        final Object $badgeId = this.badgeId;
        result = result * prime + ($badgeId == null ? 0 : $badgeId.hashCode());
        final Object $badgeUrl = this.badgeUrl;
        result = result * prime + ($badgeUrl == null ? 0 : $badgeUrl.hashCode());
        final Object $badgeName = this.badgeName;
        result = result * prime + ($badgeName == null ? 0 : $badgeName.hashCode());
        result = result * prime + this.badgeOrder;
        final Object $badgeIconUrl = this.badgeIconUrl;
        result = result * prime + ($badgeIconUrl == null ? 0 : $badgeIconUrl.hashCode());
        return result;
    }
    
    @Override
    public final String toString() {
        return "PresentationBadge(BadgeID=" + badgeId + ", BadgeURL=" + badgeUrl + ", BadgeName=" + badgeName + ", BadgeOrder=" + badgeOrder + ", BadgeIconURL=" + badgeIconUrl + ")";
    }

    public final String getBadgeUrl() {
        return badgeUrl;
    }

    public final String getBadgeName() {
        return badgeName;
    }

    /**
     * Appends the stored icon path to a fixed host prefix without any check, so a null path
     * produces the prefix followed by "null".
     */
    public final String getFullIconUrl() {
        return "https://www.badge-host.example/" + badgeIconUrl;
    }
}
