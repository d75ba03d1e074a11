/*
 * Converts a hex RGB string to hue in degrees plus saturation and lightness as percentages,
 * adjusts them, and converts back. Every instance goes through the constructor, which clamps
 * saturation and lightness to 0..100 but leaves hue as computed, so darken(200) on any color gives
 * lightness 0.
 */
package com.torneno.color;

/**
 * A color in hue, saturation and lightness, read from and written as a six-digit hex RGB string
 * ("285fab"; a leading '#' is accepted). Saturation and lightness are percentages; darken, lighten
 * and desaturate shift them by the given number of points and return a new color.
 */
public final class HSL {
  private final double h;
  private final double s;
  private final double l;

  private HSL(double h, double s, double l) {
    this.h = h;
    this.s = clamp(s);
    this.l = clamp(l);
  }

  /**
   * Reads only the first six hex digits, and a shorter string throws
   * StringIndexOutOfBoundsException. For "ff0000": max 1, min 0, lightness 0.5, saturation 1, and
   * red is the max so hue is 0, giving (0, 100, 50).
   */
  public static HSL hsl(String hex) {
    String c = hex.startsWith("#") ? hex.substring(1) : hex;
    double r = Integer.parseInt(c.substring(0, 2), 16) / 255.0;
    double g = Integer.parseInt(c.substring(2, 4), 16) / 255.0;
    double b = Integer.parseInt(c.substring(4, 6), 16) / 255.0;
    double max = Math.max(r, Math.max(g, b));
    double min = Math.min(r, Math.min(g, b));
    double l = (max + min) / 2;
    double h = 0;
    double s = 0;
    if (max != min) {
      double d = max - min;
      s = l > 0.5 ? d / (2 - max - min) : d / (max + min);
      if (max == r) {
        h = (g - b) / d + (g < b ? 6 : 0);
      } else if (max == g) {
        h = (b - r) / d + 2;
      } else {
        h = (r - g) / d + 4;
      }
      h *= 60;
    }
    return new HSL(h, s * 100, l * 100);
  }

  public int lightness() {
    return (int) Math.round(l);
  }

  public HSL darken(int points) {
    return new HSL(h, s, l - points);
  }

  public HSL lighten(int points) {
    return new HSL(h, s, l + points);
  }

  public HSL desaturate(int points) {
    return new HSL(h, s - points, l);
  }

  public String toHex() {
    double sat = s / 100;
    double lig = l / 100;
    double q = lig < 0.5 ? lig * (1 + sat) : lig + sat - lig * sat;
    double p = 2 * lig - q;
    double hk = h / 360;
    // Channels come out in red, green, blue order from hue offsets of +1/3, 0 and -1/3; for (0,
    // 100, 50), q is 1 and p is 0, giving ff, 00 and 00.
    return hex(channel(p, q, hk + 1.0 / 3)) + hex(channel(p, q, hk)) + hex(channel(p, q, hk - 1.0 / 3));
  }

  /**
   * Wraps t into 0..1 once, then picks the piecewise segment of the standard HSL-to-RGB
   * conversion.
   */
  private static double channel(double p, double q, double t) {
    if (t < 0) {
      t += 1;
    }
    if (t > 1) {
      t -= 1;
    }
    if (t < 1.0 / 6) {
      return p + (q - p) * 6 * t;
    }
    if (t < 0.5) {
      return q;
    }
    if (t < 2.0 / 3) {
      return p + (q - p) * (2.0 / 3 - t) * 6;
    }
    return p;
  }

  private static String hex(double v) {
    // Integer.toHexString gives lowercase digits with no padding, so a single digit gets a leading
    // zero.
    String x = Integer.toHexString((int) Math.round(v * 255));
    return x.length() < 2 ? "0" + x : x;
  }

  private static double clamp(double v) {
    return Math.max(0, Math.min(100, v));
  }
}
