package com.torneno.core.expr.portable.cdt;

/**
 * An image.
 */
public interface ImageKind extends com.torneno.uidesigner.conf.Component {
}
