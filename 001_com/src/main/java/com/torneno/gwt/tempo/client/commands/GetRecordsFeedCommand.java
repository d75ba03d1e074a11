/*
 * Requests a records feed and, while constructing, builds a Facet-options request header from the
 * facet options the caller selected. The constructor walks every facet's options and keeps only
 * those whose id is in idsToFilterOn. Each kept option becomes a typed value holding its id, its
 * name and its serialized filters, all built with the datatype provider from GWTSystem. The
 * resulting list is written as JSON and stored in header; getHeaders returns it as a one-entry
 * list, or an empty list when no header was built.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.common.query.Facet;
import com.torneno.common.query.FacetOption;
import com.torneno.common.query.Filter;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.RecordsFeed;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.commands.SuppliesRequestHeaders;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.tempo.common.Constants;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.json.JsonContext;
import com.torneno.type.json.JsonConverter;
import com.torneno.type.value.Facade;
import com.torneno.type.value.TvFacade;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.safehtml.shared.SafeUri;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public class GetRecordsFeedCommand extends GetFeedCommandSupport<GetRecordsFeedCommand, GetFeedResponse <RecordsFeed> > implements SuppliesRequestHeaders {

  private static final Logger LOG = Logger.getLogger(GetRecordsFeedCommand.class.getName());

  //Serializes a facet option to its string form
  private static final Function<FacetOption<?>,String> serializer = new Function<FacetOption<?>,String>() {
    @Override
    public String apply(FacetOption<?> input) {
      return input.toString();
    }
  };

  public static final GwtEvent.Type<CommandEventHandler<GetRecordsFeedCommand>>  TYPE = newType();

  /**
   * Transient, so it is not serialized with the command; null means no header is sent.
   */
  private transient SuppliesRequestHeaders.ImmutableEntry header;

  public GetRecordsFeedCommand(SafeUri href, List<Facet<?>> allFacets, Set<String> idsToFilterOn) {
    super(GetFeedResponse.class, href);

    //During construction, we build the 'Facet-options' header set.
    ExtendedDataTypeProvider edp = GWTSystem.get().getDatatypeProvider();
    // These lookups run before the empty check, so GWTSystem must be set up even when no facets
    // are passed.
    final Datatype type = edp.getTypeByQualifiedName(FacetOption.QNAME);
    final Datatype listType = edp.getType(type.getList());
    final Datatype filterType = edp.getTypeByQualifiedName(Filter.QNAME);
    final Datatype filterListType = edp.getType(filterType.getList());
    Facade<TypedValue> list = TvFacade.create(listType, edp);

    // Null or empty facets mean no header at all, not a header holding an empty JSON list.
    if (allFacets == null || allFacets.isEmpty()) {
      header = null;
      return;
    }

    List<Object[]> applied = Lists.newArrayList();
    for (Facet<?> facet : allFacets) {
      for (FacetOption option : facet.getOptions()) {
        // An option is skipped when it is null, when idsToFilterOn is null, or when its id is not
        // in the set; with a null set every option is skipped, and non-empty facets then yield a
        // header with an empty list.
        if (option == null || idsToFilterOn == null || !idsToFilterOn.contains(option.getId())) {
          continue;
        }
        Facade<TypedValue> item = TvFacade.create(type, edp);
        item.set("id", option.getId());
        item.set("name", option.getName());

        //Process any filters that are associated w/ the option.
        List<Filter> filters = option.getFilters();
        List<Object[]> serialFilters = Lists.newArrayList();
        TvFacade.create(filterListType,edp);
        if(filters != null){
          for(Filter optionFilter : filters){
            if(optionFilter != null){
              // A filter without an operator is logged and dropped rather than failing the
              // command, since name() below needs a non-null operator.
              if(optionFilter.getOperator() == null){
                LOG.severe("Operator field is required for filters. Hint: check your facet options.");
                continue;
              }
              Facade<TypedValue> filter = TvFacade.create(filterType,edp);
              filter.set("field",optionFilter.getField());
              filter.set("operator",optionFilter.getOperator().name());
              filter.set("value",optionFilter.getValue());

              // The cast assumes value() gives the array form of the typed filter; serialFilters
              // collects these arrays for the option.
              Object serialized = filter.value();
              serialFilters.add((Object[])serialized);
            }
          }
        }
        // An option with no usable filters still gets an empty filter array.
        item.set("filter", serialFilters.toArray(new Object[0][]));
        applied.add(item.value());
      }
    }
    list.set(applied.toArray(new Object[0][]));
    // Example: one selected option with one valid filter gives a one-element list whose item holds
    // id, name and a one-element filter array, and JsonConverter writes that list as the header
    // value.
    final String json = JsonConverter.toJson(list.wrapped(), new JsonContext(edp));
    // The header key comes from Constants.HeaderNames.FACET_OPTIONS.
    header = new SuppliesRequestHeaders.ImmutableEntry(Constants.HeaderNames.FACET_OPTIONS.toString(), json);
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<GetRecordsFeedCommand>> getAssociatedType() {
    return TYPE;
  }

  @Override
  public Iterable<Map.Entry<String, String>> getHeaders() {
    // Builds a new immutable list on each call.
    return header == null ? ImmutableList.<Map.Entry<String, String>>of() : ImmutableList.<Map.Entry<String, String>>of(header);
  }
}
