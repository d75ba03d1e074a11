package com.torneno.type.cdt;

/**
 * A video.
 */
public interface VideoKind extends Component {
}
