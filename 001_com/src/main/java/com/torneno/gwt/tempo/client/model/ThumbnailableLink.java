/*
 * Link that also carries an opaque content id, which toString, equals and hashCode all take into
 * account along with the base link fields.
 */
package com.torneno.gwt.tempo.client.model;

public final class ThumbnailableLink extends Link
{
    private final String opaqueContentId;

    public ThumbnailableLink(String rel, String title, String href, String mimeType,
                    String details, String opaqueContentId)
    {
        super(rel, title, href, mimeType, details);
        this.opaqueContentId = opaqueContentId;
    }

    public String getOpaqueContentId()
    {
        return opaqueContentId;
    }

    @Override
    public String toString()
    {
        return getClass().toString() + " [rel=" + getRel() + ",title=" + getTitle() + ",href="
                        + getHref() + ",mimeType=" + getMimeType() + ",details=" + getDetails()
                        + ",opaqueContentId=" + opaqueContentId + "]";
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        if (other == null)
        {
            return false;
        }

        if (other instanceof ThumbnailableLink)
        {
            ThumbnailableLink otherLink = (ThumbnailableLink) other;
            // Equal only when the other link accepts this one through canEqual, the base fields
            // match, and the ids match through the inherited equal helper.
            return otherLink.canEqual(this) && super.equals(otherLink)
                            && equal(opaqueContentId, otherLink.getOpaqueContentId());
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes the base hash with the id's hash using 31, and a null id adds 0; for example, a
        // base hash of 5 with a null id gives 155.
        result = prime * result + ((opaqueContentId == null) ? 0 : opaqueContentId.hashCode());
        return result;
    }

    @Override
    public boolean canEqual(Object other)
    {
        // Accepts only other ThumbnailableLinks, so a plain Link with the same fields does not
        // count as equal.
        return other instanceof ThumbnailableLink;
    }
}
