/*
 * Enforces which parent types certain child components may be placed under, using a fixed table
 * from child class to allowed parent classes. A rejected placement is turned into a message built
 * from ComponentNaming display names, logged, and thrown as InvalidParentException. Subclasses
 * supply the message wording and the logging. Children absent from the table are never restricted.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.core.expr.exceptions.InvalidParentException;
import com.torneno.type.cdt.AnyLinkField;
import com.torneno.type.cdt.DocumentDownloadLink;
import com.torneno.type.cdt.DynamicLink;
import com.torneno.type.cdt.EditUserCard;
import com.torneno.type.cdt.FeedItemLayout;
import com.torneno.type.cdt.GridLayout;
import com.torneno.type.cdt.GridLike;
import com.torneno.type.cdt.HasSecondaryActions;
import com.torneno.type.cdt.HierarchyField;
import com.torneno.type.cdt.ImageGalleryField;
import com.torneno.type.cdt.LogoutLink;
import com.torneno.type.cdt.MenuLayout;
import com.torneno.type.cdt.MilestoneField;
import com.torneno.type.cdt.PickerField;
import com.torneno.type.cdt.PickerSuggestion;
import com.torneno.type.cdt.ProcessTaskLink;
import com.torneno.type.cdt.RecordFeedItemLayout;
import com.torneno.type.cdt.RecordLink;
import com.torneno.type.cdt.RecordNewsField;
import com.torneno.type.cdt.RecordViewHeader;
import com.torneno.type.cdt.SafeLink;
import com.torneno.type.cdt.SafeVideo;
import com.torneno.type.cdt.SectionLayoutLike;
import com.torneno.type.cdt.SelectableLinkListField;
import com.torneno.type.cdt.TempoNewsEntryLink;
import com.torneno.type.cdt.UiConfig;
import com.torneno.type.cdt.UserSummaryLayout;
import com.torneno.type.cdt.VideoField;
import com.torneno.uidesigner.conf.Component;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;
import java.util.Set;

abstract class ComponentParentValidator {
  /**
   * Keys are exact child classes, and values are the only parents allowed for them. Membership is
   * tested by class equality, so a subtype of a listed parent does not match unless that exact
   * class is listed.
   */
  @VisibleForTesting
  static final Map<Class<? extends Component>, Set<Class<?>>> PARENT_RESTRICTION_MAP =
      ImmutableMap.<Class<? extends Component>, Set<Class<?>>>builder()
          .put(DynamicLink.class, ImmutableSet.<Class<?>>of(AnyLinkField.class, FeedItemLayout.class, 
              GridLike.class, HierarchyField.class, TextFormatter.class, SectionLayoutLike.class, 
              UserSummaryLayout.class, EditUserCard.class, ImageGalleryField.class, MenuLayout.class, 
              HasSecondaryActions.class, UiConfig.class, RecordViewHeader.class,
              PickerField.class, GridLayout.class, MilestoneField.class, SelectableLinkListField.class))
          .put(SafeLink.class, ImmutableSet.<Class<?>>of(AnyLinkField.class, FeedItemLayout.class, 
              GridLike.class, HasSecondaryActions.class, HierarchyField.class, ImageGalleryField.class, MenuLayout.class, 
              TextFormatter.class, UiConfig.class, PickerField.class, MilestoneField.class, SelectableLinkListField.class))
          .put(RecordLink.class, ImmutableSet.<Class<?>>of(AnyLinkField.class, FeedItemLayout.class, 
              GridLike.class, RecordNewsField.class, TextFormatter.class, HierarchyField.class,
              ImageGalleryField.class, MenuLayout.class, PickerField.class, MilestoneField.class,
              RecordFeedItemLayout.class, SelectableLinkListField.class))
          .put(ProcessTaskLink.class, ImmutableSet.<Class<?>>of(AnyLinkField.class, FeedItemLayout.class, 
              GridLike.class, HierarchyField.class, ImageGalleryField.class, MenuLayout.class, 
              TextFormatter.class, MilestoneField.class, SelectableLinkListField.class))
          .put(DocumentDownloadLink.class, ImmutableSet.<Class<?>>of(AnyLinkField.class, GridLike.class, 
              HierarchyField.class, ImageGalleryField.class, TextFormatter.class, MenuLayout.class, 
              PickerField.class, MilestoneField.class, SelectableLinkListField.class))
          .put(LogoutLink.class, ImmutableSet.<Class<?>>of(AnyLinkField.class, MenuLayout.class, TextFormatter.class))
          .put(PickerSuggestion.class, ImmutableSet.<Class<?>>of(PickerField.class))
          .put(TempoNewsEntryLink.class, ImmutableSet.<Class<?>>of(AnyLinkField.class, FeedItemLayout.class, 
              GridLike.class, HierarchyField.class, TextFormatter.class, ImageGalleryField.class, MilestoneField.class))
          .put(SafeVideo.class, ImmutableSet.<Class<?>>of(VideoField.class))
          .build();

  /**
   * For example, (SafeVideo, VideoField) passes, (SafeVideo, PickerField) throws, and any child
   * not in the table passes with any parent. A null parent is never contained in the set, so it
   * throws for listed children.
   */
  final void checkChildParentRelationship(Class<? extends Component> childClass, Class<?> parentClass)
      throws InvalidParentException {
    Set<Class<?>> allowedParents = PARENT_RESTRICTION_MAP.get(childClass);

    if (allowedParents != null && !allowedParents.contains(parentClass)) {
      logAndThrow(childClass, allowedParents);
    }
  }

  /**
   * Allowed parents that have no entry in the naming table, such as FeedItemLayout, are dropped
   * from the listed names. The message is logged before the exception is thrown.
   */
  private void logAndThrow(Class<?> child, Set<Class<?>> allowedParents) throws InvalidParentException {
    final String message =
        message(ComponentNaming.displayNameOrComputed(child),
            ComponentNaming.displayName(allowedParents));
    log(message);
    throw new InvalidParentException(message);
  }

  /**
   * Receives the child's display name and the sorted, de-duplicated display names of its allowed
   * parents.
   */
  abstract String message(String childName, String[] parentNames);

  abstract void log(String message);
}
