/*
 * Wraps a DocumentDownloadLink record as a labelled link usable in grids. It defines nothing of
 * its own beyond the two constructors.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class DocumentDownloadLink extends AbstractCdt implements Component, LinkKind, GridLink, HasLabel {
  public DocumentDownloadLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public DocumentDownloadLink(ExtendedDataTypeProvider provider) {
    super(provider, "DocumentDownloadLink");
  }
}
