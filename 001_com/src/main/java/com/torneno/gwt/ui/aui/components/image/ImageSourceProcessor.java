/*
 * Turns an image value into an img src string, with one constant per model image size;
 * valueOf(ImageSize) chooses the constant. A SafeImage yields its stored source value unchanged,
 * whatever the constant. A DocumentImage becomes an opaque document-image URI carrying a rel
 * parameter. Full-size requests and the NONE constant use the attachment rel with no extra
 * parameters. Every sized constant uses the custom rel, plus maxWidth and maxHeight at twice its
 * pixel box. custom and fullSize share the same dispatch on the concrete image type.
 */
package com.torneno.gwt.ui.aui.components.image;

import com.torneno.core.expr.portable.cdt.ImageKind;
import com.torneno.core.expr.portable.cdt.ImageSize;
import com.torneno.gwt.ui.opaqueid.GwtOpaqueUris;
import com.torneno.type.cdt.DocumentImage;
import com.torneno.type.cdt.SafeImage;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * Converts a (Safe)Image to an appropriate img src.
 */
public enum ImageSourceProcessor{
    /**
     * STANDARD maps here, and its custom URL is the same as fullSize, with no size limits.
     */
    NONE {
        @Override
        String custom(final DocumentImage i) {
            return url(i, FULLSIZE_IMAGE_TEMPLATE_REL_PARAMETER);
        }
    },
    ICON {
        @Override
        String custom(final DocumentImage image) {
            return url(image, CUSTOM_TEMPLATE_REL_PARAMETER, ICON_WIDTH, ICON_HEIGHT);
        }
    },
    THUMBNAIL {
        @Override
        String custom(final DocumentImage image) {
            // The 240x80 thumbnail box is sent as maxWidth 480 and maxHeight 160.
            return url(image, CUSTOM_TEMPLATE_REL_PARAMETER, THUMBNAIL_WIDTH, THUMBNAIL_HEIGHT);
        }
    },
    SMALL {
        @Override
        String custom(final DocumentImage image) {
            return url(image, CUSTOM_TEMPLATE_REL_PARAMETER, SMALL_WIDTH, SMALL_HEIGHT);
        }
    },
    MEDIUM {
        @Override
        String custom(final DocumentImage image) {
            return url(image, CUSTOM_TEMPLATE_REL_PARAMETER, MEDIUM_WIDTH, MEDIUM_HEIGHT);
        }
    },
    LARGE {
        @Override
        String custom(final DocumentImage image) {
            return url(image, CUSTOM_TEMPLATE_REL_PARAMETER, LARGE_WIDTH, LARGE_HEIGHT);
        }
    };

    /**
     * Pixel boxes per size; url doubles each value before sending it, so ICON's 20x20 box is
     * requested as 40x40.
     */
    public static final int ICON_WIDTH = 20;
    public static final int ICON_HEIGHT = 20;
    public static final int THUMBNAIL_WIDTH =240;
    public static final int THUMBNAIL_HEIGHT =80;
    public static final int SMALL_WIDTH = 100;
    public static final int SMALL_HEIGHT = 200;
    public static final int MEDIUM_WIDTH = 200;
    public static final int MEDIUM_HEIGHT = 400;
    public static final int LARGE_WIDTH = 400;
    public static final int LARGE_HEIGHT = 600;
    /**
     * Keys of the parameter map passed with sized document-image URIs.
     */
    private static final String MAX_WIDTH = "maxWidth";
    private static final String MAX_HEIGHT =  "maxHeight";
    public static final String FULLSIZE_IMAGE_TEMPLATE_REL_PARAMETER = "x-attachment-temp";
    public static final String CUSTOM_TEMPLATE_REL_PARAMETER = "x-custom";

    public final String custom(final ImageKind image) {
        String url = null;
        // The test goes through Object so it compiles whatever ImageKind's declared relation to
        // SafeImage is; SafeImage is checked before DocumentImage.
        if ((Object) image instanceof SafeImage) {
            url = custom((SafeImage) (Object) image);
        } else if (image instanceof DocumentImage) {
            url = custom((DocumentImage) image);
        } else {
            // unexpected always throws, so the null url is never returned; a null image fails
            // inside it with NullPointerException from getClass().
            unexpected(image);
        }
        return url;
    }
    /**
     * Size has no effect on a SafeImage, so every constant returns the stored source.
     */
    final String custom(final SafeImage image) {
        return url(image);
    }
    abstract String custom(DocumentImage image);

    public final String fullSize(final ImageKind image) {
        String url = null;
        if ((Object) image instanceof SafeImage) {
            url = fullSize((SafeImage) (Object) image);
        } else if (image instanceof DocumentImage) {
            url = fullSize((DocumentImage) image);
        } else {
            unexpected(image);
        }
        return url;
    }
    final String fullSize(final SafeImage image) {
        return url(image);
    }
    final String fullSize(final DocumentImage image) {
        return url(image, FULLSIZE_IMAGE_TEMPLATE_REL_PARAMETER);
    }

    final String url(final SafeImage image) {
        return image.getSource().getValue();
    }
    final String url(final DocumentImage image, final String rel) {
        // NO_PARAMS means no maxWidth or maxHeight is added.
        return url(image, rel, GwtOpaqueUris.NO_PARAMS);
    }

    /**
     * Sets max width and max height, multiplied by a factor of 2.
     */
    final String url(final DocumentImage image, final String rel, final int maxWidth, final int maxHeight) {
        final Map<String,Object> params = Maps.newHashMap();

        // For example, LARGE's 400x600 box is requested as 800x1200.
        params.put(MAX_WIDTH, Integer.valueOf(maxWidth*2));
        params.put(MAX_HEIGHT, Integer.valueOf(maxHeight*2));
        return url(image, rel, params);
    }

    private String url(final DocumentImage image, final String rel, final Map<String,Object> params){
        return GwtOpaqueUris.DOCUMENT_IMAGE.uri(image, rel, params);
    }

    private static void unexpected(final Object value) {
        throw new RuntimeException("Expected only SafeImage, DocumentImage got " + value.getClass().getName() + "=" + value);
    }

    /**
     * Gets the URL processor to use for the model image size.
     */
    public static ImageSourceProcessor valueOf(final ImageSize size) {
        // A null size fails here with the message "Size is null" instead of in the switch.
        Preconditions.checkNotNull(size, "Size is null");
        ImageSourceProcessor processor = null;
        // Overloads the enum's built-in valueOf(String); only STANDARD is renamed, to NONE, and
        // each other size maps to the constant of the same name.
        switch (size) {
            case STANDARD:
                processor = NONE;
                break;
            case THUMBNAIL:
                processor = THUMBNAIL;
                break;
            case ICON:
                processor = ICON;
                break;
            case SMALL:
                processor = SMALL;
                break;
            case MEDIUM:
                processor = MEDIUM;
                break;
            case LARGE:
                processor = LARGE;
                break;
            default:
                // Any ImageSize constant not listed above is rejected with
                // UnsupportedOperationException.
                throw new UnsupportedOperationException("Unexpected size " + size);
        }
        return processor;
    }
}
