package com.torneno.gwt.modules.client;

import com.google.gwt.i18n.client.ConstantsWithLookup;

public interface ErrorCodeConstants extends ConstantsWithLookup {

  @Key("APNX-1-4198-038")
  @DefaultStringValue("Invalid value for \"refreshOnVarChange\". The variable or variables defined in \"refreshOnVarChange\" cannot be dynamically calculated, but instead must be statically defined, such as refreshOnVarChange: {0} local!var1, local!var2 }")
  String APNX_1_4198_038();

  @Key("APNX-1-4198-039")
  @DefaultStringValue("a!refreshVariable may only be used to define a local variable within the a!localVariables function.")
  String APNX_1_4198_039();

  /**
   * The doubled single quotes follow MessageFormat quoting. Once formatted, they render as one
   * quote on each side of the variable name. If the text is shown without formatting, both quotes
   * stay doubled.
   */
  @Key("APNX-1-4198-040")
  @DefaultStringValue("Local variables that refresh on an interval using \"refreshInterval\" cannot be saved into. Therefore, the following variable is not a valid save target: ''{0}''")
  String APNX_1_4198_040();

  @Key("APNX-1-4198-041")
  @DefaultStringValue("Rule and function references cannot be stored in local variables. {0} contains one or more rule or function references.")
  String APNX_1_4198_041();

  @Key("APNX-1-4198-042")
  @DefaultStringValue("a!refreshAlways may only be used to define a local variable within the a!localVariables function.")
  String APNX_1_4198_042();

  @Key("APNX-1-4198-043")
  @DefaultStringValue("A refresh variable configuration has an invalid value for \"{0}\". It must be null or one of the following values: {1}. Received: \"{2}\".")
  String APNX_1_4198_043();

  /**
   * As in APNX-1-4198-038, {0} stands in for the text before the example list, and the closing
   * brace is literal. Keep this text in step with APNX-1-4198-045, which repeats it using index
   * {1}.
   */
  @Key("APNX-1-4198-044")
  @DefaultStringValue("The events defined in \"refreshAfter\" cannot be dynamically calculated, but instead must be statically defined, such as refreshAfter: {0} \"RECORD_ACTION\" }.")
  String APNX_1_4198_044();

  /**
   * The label takes index 0, so the example placeholder moves to {1} here. A caller reusing the
   * arguments from APNX-1-4198-044 would put the label where the example text belongs.
   */
  @Key("APNX-1-4198-045")
  @DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"refreshAfter\". The events defined in \"refreshAfter\" cannot be dynamically calculated, but instead must be statically defined, such as refreshAfter: {1} \"RECORD_ACTION\" }.")
  String APNX_1_4198_045();

  @Key("APNX-1-4198-046")
  @DefaultStringValue("Local variables cannot be defined inside of {0}.")
  String APNX_1_4198_046();

  @Key("APNX-1-4199-001")
  @DefaultStringValue("Cannot upgrade to a target model whose custom error alert settings recipients expression references process properties or process variables.")
  String APNX_1_4199_001();

  /**
   * Both lists arrive as single already-joined arguments. The message has no wording for an empty
   * list, so an empty {1} reads as a sentence that ends in nothing.
   */
  @Key("APNX-1-4199-002")
  @DefaultStringValue("An unexpected error occurred while a process upgrade was in progress, causing the upgrade to be terminated before completion. The error occurred while upgrading these processes and none of them were upgraded: {0}. The processes that were upgraded successfully are: {1}.")
  String APNX_1_4199_002();

  @Key("APNX-1-4199-003")
  @DefaultStringValue("Cannot upgrade to the specified target model. A incompatible change to a data type used by the process model was made since the last time the model was published, resulting in a failure to automatically transform a value set to one of the fields of that data type. A designer must open the process model and review the validation messages to resolve this problem.")
  String APNX_1_4199_003();

  @Key("APNX-1-4200-000")
  @DefaultStringValue("The Plug-in {0} Module {1} is missing the following internationalization bundle(s) for Locale {2}: {3}")
  String APNX_1_4200_000();

  @Key("APNX-1-4201-000")
  @DefaultStringValue("Record-level security is not enabled for entity \"{0}\" (data store: \"{1}\"). No role map was updated.")
  String APNX_1_4201_000();

  @Key("APNX-1-4201-001")
  @DefaultStringValue("One or more record identifier types is invalid. Invalid record identifiers: \"{0}\". No role map was updated.")
  String APNX_1_4201_001();

  @Key("APNX-1-4201-002")
  @DefaultStringValue("User \"{0}\" does not have admin rights to data store \"{1}\" entity \"{2}\".")
  String APNX_1_4201_002();

  @Key("APNX-1-4201-003")
  @DefaultStringValue("The user \"{0}\" does not have sufficient privileges to update some or all data entries specified. None was updated. Entity: {1}. Data Store: {2}. Insufficient privileges on entries with identifiers: {3}.")
  String APNX_1_4201_003();

  @Key("APNX-1-4202-001")
  @DefaultStringValue("Could not convert JSON string into Talsatra value. Input: {0}.")
  String APNX_1_4202_001();

  @Key("APNX-1-4202-002")
  @DefaultStringValue("The value parameter must be a CDT, a dictionary, a map, a record, or a list. Received type: [{0}], value: [{1}]")
  String APNX_1_4202_002();

  @Key("APNX-1-4202-003")
  @DefaultStringValue("The jsonText parameter was not valid JSON. Received: {0}")
  String APNX_1_4202_003();

  @Key("APNX-1-4202-004")
  @DefaultStringValue("The jsonText parameter must not be null or empty.")
  String APNX_1_4202_004();

  @Key("APNX-1-4202-005")
  @DefaultStringValue("Cannot transform input in to an Talsatra type because it contains a list of lists. Received: {0}")
  String APNX_1_4202_005();

  @Key("APNX-1-4202-006")
  @DefaultStringValue("The value parameter must be a CDT, a dictionary, a map, or a list. Received type: [{0}], value: [{1}]")
  String APNX_1_4202_006();

  @Key("APNX-1-4202-007")
  @DefaultStringValue("The jsonText parameter was not valid JSON.")
  String APNX_1_4202_007();

  @Key("APNX-1-4203-000")
  @DefaultStringValue("The field [{0}] does not exist.")
  String APNX_1_4203_000();

  @Key("APNX-1-4203-001")
  @DefaultStringValue("Cannot sort by a blank field.")
  String APNX_1_4203_001();

  @Key("APNX-1-4203-002")
  @DefaultStringValue("Cannot query [{0}] because [{1}] is a child of a multiple data type.")
  String APNX_1_4203_002();

  @Key("APNX-1-4203-003")
  @DefaultStringValue("Cannot sort by field [{0}] because it is a complex, multiple, or child of a multiple data type.")
  String APNX_1_4203_003();

  @Key("APNX-1-4203-004")
  @DefaultStringValue("Cannot group by field [{0}] because it is a complex, multiple, or child of a multiple data type.")
  String APNX_1_4203_004();

  /**
   * {0} appears twice, and both take the first argument. The text matches APNX-1-4203-007, but the
   * key is separate, so editing one does not change the other.
   */
  @Key("APNX-1-4203-005")
  @DefaultStringValue("Cannot apply aggregation function [{0}] to field [{1}]. The valid data types for [{0}] are [{2}].")
  String APNX_1_4203_005();

  @Key("APNX-1-4203-006")
  @DefaultStringValue("Cannot sort by [{0}]. When grouping, provide the alias in order to sort by one of the grouped or aggregated fields.")
  String APNX_1_4203_006();

  /**
   * The text is identical to APNX-1-4203-005 but kept under its own code. Callers choose between
   * them by code, not by wording.
   */
  @Key("APNX-1-4203-007")
  @DefaultStringValue("Cannot apply aggregation function [{0}] to field [{1}]. The valid data types for [{0}] are [{2}].")
  String APNX_1_4203_007();

  @Key("APNX-1-4203-008")
  @DefaultStringValue("The alias [{0}] must be unique.  It is used to identify more than one field: [{1}].")
  String APNX_1_4203_008();

  @Key("APNX-1-4203-009")
  @DefaultStringValue("The alias [{0}] cannot be used because it contains illegal characters.  The alias must contain only letters, numbers, and underscores, and must start with a letter.")
  String APNX_1_4203_009();

  @Key("APNX-1-4203-010")
  @DefaultStringValue("At least one field must be grouped when defining a query with aggregation.")
  String APNX_1_4203_010();

  @Key("APNX-1-4203-011")
  @DefaultStringValue("A paging configuration is required.")
  String APNX_1_4203_011();

  @Key("APNX-1-4203-012")
  @DefaultStringValue("Cannot execute a query with a blank field name.")
  String APNX_1_4203_012();

  @Key("APNX-1-4203-013")
  @DefaultStringValue("Cannot sort by multiple fields.")
  String APNX_1_4203_013();

  @Key("APNX-1-4203-014")
  @DefaultStringValue("Cannot execute query on object with no fields.")
  String APNX_1_4203_014();

  @Key("APNX-1-4203-015")
  @DefaultStringValue("Cannot apply operator [{0}] to field [{1}] when comparing to value [{2}].")
  String APNX_1_4203_015();

  @Key("APNX-1-4203-016")
  @DefaultStringValue("No valid filter operator given for filter on [{0}]. Valid operators are: [{1}].")
  String APNX_1_4203_016();

  @Key("APNX-1-4203-017")
  @DefaultStringValue("Cannot apply a filter with a blank value.")
  String APNX_1_4203_017();

  @Key("APNX-1-4203-018")
  @DefaultStringValue("[{0}] is an alias, not a field name. Use field names instead of aliases when filtering.")
  String APNX_1_4203_018();

  @Key("APNX-1-4203-019")
  @DefaultStringValue("Cannot apply a filter with a blank field name.")
  String APNX_1_4203_019();

  @Key("APNX-1-4203-020")
  @DefaultStringValue("Cannot filter by field [{0}] because it is a complex, multiple, or child of a multiple data type.")
  String APNX_1_4203_020();

  @Key("APNX-1-4203-021")
  @DefaultStringValue("The expression given as the filter value failed to evaluate.  Details: [{0}].")
  String APNX_1_4203_021();

  @Key("APNX-1-4203-022")
  @DefaultStringValue("Invalid logical expression operator given: [{0}].  Valid operators are: [{1}].")
  String APNX_1_4203_022();

  @Key("APNX-1-4203-023")
  @DefaultStringValue("Invalid logical expression.  No filter criteria have been given.")
  String APNX_1_4203_023();

  /**
   * The bound order is part of the rule: item one is the lower bound and item two is the upper
   * bound.
   */
  @Key("APNX-1-4203-024")
  @DefaultStringValue("The expression given as the filter value must evaluate to a list of 2 items when the BETWEEN operator is applied. The first item represents the lower bound; the second item represents the upper bound.")
  String APNX_1_4203_024();

  /**
   * This is a duplicate of APNX-1-4204-002's text under a different code. Each code is looked up
   * separately.
   */
  @Key("APNX-1-4203-025")
  @DefaultStringValue("The record type [identifier={0}] cannot be queried because it is a service-backed record type.")
  String APNX_1_4203_025();

  @Key("APNX-1-4203-026")
  @DefaultStringValue("Invalid value for \"searchQuery\". \"searchQuery\" must not be empty or null.")
  String APNX_1_4203_026();

  @Key("APNX-1-4203-027")
  @DefaultStringValue("The aggregation query parameter is not supported.")
  String APNX_1_4203_027();

  @Key("APNX-1-4203-028")
  @DefaultStringValue("Cannot sort by field [{0}] because it is invalid or absent.")
  String APNX_1_4203_028();

  @Key("APNX-1-4203-029")
  @DefaultStringValue("Cannot apply groupingFunction [{0}] to field [{1}]. This function can only be applied to date & date and time fields not reached by way of nested data types.")
  String APNX_1_4203_029();

  @Key("APNX-1-4203-030")
  @DefaultStringValue("The selection query parameter is not supported.")
  String APNX_1_4203_030();

  @Key("APNX-1-4203-031")
  @DefaultStringValue("The relationship \"{0}\" used in your query was invalid because the base or related common field for the relationship was invalid.")
  String APNX_1_4203_031();

  @Key("APNX-1-4203-032")
  @DefaultStringValue("The relationship \"{0}\" used in \"filters\" was invalid because the base or related common field for the relationship was invalid.")
  String APNX_1_4203_032();

  @Key("APNX-1-4203-033")
  @DefaultStringValue("The relationship \"{0}\" used in a sort field was invalid because the base or related common field for the relationship was invalid.")
  String APNX_1_4203_033();

  @Key("APNX-1-4203-034")
  @DefaultStringValue("The relationship \"{0}\" used in user filter {1} for record type {2} was invalid because the base or related record common field for the relationship was invalid.")
  String APNX_1_4203_034();

  @Key("APNX-1-4203-035")
  @DefaultStringValue("The relationship \"{0}\" used in default filters for record type {1} was invalid because the base or related record common field for the relationship was invalid.")
  String APNX_1_4203_035();

  @Key("APNX-1-4204-000")
  @DefaultStringValue("At least one field must be specified in order to execute a query.")
  String APNX_1_4204_000();

  /**
   * Under MessageFormat quoting, '{{' yields a literal "{{" and '}' yields a literal "}", while
   * ''function'' yields 'function' with single quotes. The message has no placeholders, but it
   * still depends on formatting to display correctly. Shown raw, the quote marks appear as
   * written.
   */
  @Key("APNX-1-4204-001")
  @DefaultStringValue("Invalid aggregation. The parameter should be a list of dictionaries in this form: '{{'field:\"field.name\", function:\"MAX\"'}', ... '}'. Where ''function'' can be MAX|MIN|SUM|AVG|COUNT.")
  String APNX_1_4204_001();

  @Key("APNX-1-4204-002")
  @DefaultStringValue("The record type [identifier={0}] cannot be queried because it is a service-backed record type.")
  String APNX_1_4204_002();

  @Key("APNX-1-4204-003")
  @DefaultStringValue("A null value has been passed to parameter {0}.")
  String APNX_1_4204_003();

  @Key("APNX-1-4204-004")
  @DefaultStringValue("The passed in query has incorrectly typed parameters.")
  String APNX_1_4204_004();

  @Key("APNX-1-4204-005")
  @DefaultStringValue("The record type [identifier={0}] cannot be queried because it is a synced record type. Use a!queryRecordType to query synced record types.")
  String APNX_1_4204_005();

  @Key("APNX-1-4204-006")
  @DefaultStringValue("The record type [identifier={0}] cannot be queried because it has not been updated to use new records features yet. Update the record type in record type designer to use the a!queryRecordType function.")
  String APNX_1_4204_006();

  @Key("APNX-1-4204-007")
  @DefaultStringValue("The record type [identifier={0}] cannot be queried because it has not been updated to use new records features yet. Update the record type in record type designer to use the a!queryRecordByIdentifier function.")
  String APNX_1_4204_007();

  @Key("APNX-1-4205-001")
  @DefaultStringValue("The source of the data for \"{0}\" cannot be accessed.")
  String APNX_1_4205_001();

  @Key("APNX-1-4205-002")
  @DefaultStringValue("The record type [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  String APNX_1_4205_002();

  @Key("APNX-1-4205-003")
  @DefaultStringValue("An error occurred while retrieving the data for \"{0}\". Details: {1}")
  String APNX_1_4205_003();

  /**
   * The arguments are used out of order. {1} is the maximum length and {0} is the identifier
   * supplied, so callers must pass the identifier first even though it appears last.
   */
  @Key("APNX-1-4205-004")
  @DefaultStringValue("The provided URL Identifier for the record was not valid. The identifier cannot be blank, must contain only letters, numbers, dashes or underscores and not be longer than {1} characters. Provided identifier={0}")
  String APNX_1_4205_004();

  /**
   * The same text is used for APNX-1-4205-002 and -007. The extra ".title" key below pairs a
   * heading with this code, and -007 has its own matching title.
   */
  @Key("APNX-1-4205-005")
  @DefaultStringValue("The record type [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  String APNX_1_4205_005();

  /**
   * A dot in the key cannot appear in a Java name, so the method uses the "_title" suffix. The
   * properties key keeps the dot.
   */
  @Key("APNX-1-4205-005.title")
  @DefaultStringValue("The Requested Record Type Is Not Available")
  String APNX_1_4205_005_title();

  @Key("APNX-1-4205-006")
  @DefaultStringValue("The record data does not exist, has been deleted, or you do not have sufficient privileges to access it.")
  String APNX_1_4205_006();

  @Key("APNX-1-4205-007")
  @DefaultStringValue("The record type [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
  String APNX_1_4205_007();

  /**
   * This is the title counterpart of APNX-1-4205-007. It repeats APNX-1-4205-005.title but is
   * looked up separately.
   */
  @Key("APNX-1-4205-007.title")
  @DefaultStringValue("The Requested Record Type Is Not Available")
  String APNX_1_4205_007_title();

  @Key("APNX-1-4205-008")
  @DefaultStringValue("This record cannot be displayed.")
  String APNX_1_4205_008();

  @Key("APNX-1-4205-009")
  @DefaultStringValue("The list of records could not be retrieved. The list view expression for this record type [name={0}, id={1}] did not return a value of type ListView.")
  String APNX_1_4205_009();

  @Key("APNX-1-4205-010")
  @DefaultStringValue("The specified {0} related action does not exist or you do not have permission to view it.")
  String APNX_1_4205_010();

  @Key("APNX-1-4205-011")
  @DefaultStringValue("Cannot construct Record UI (Initialization)")
  String APNX_1_4205_011();

  @Key("APNX-1-4205-012")
  @DefaultStringValue("Cannot construct Record UI (Header)")
  String APNX_1_4205_012();

  @Key("APNX-1-4205-013")
  @DefaultStringValue("Cannot construct Record UI (Detail)")
  String APNX_1_4205_013();

  @Key("APNX-1-4205-014")
  @DefaultStringValue("The source of the data for process model UUID \"{0}\" cannot be accessed.")
  String APNX_1_4205_014();

  @Key("APNX-1-4205-015")
  @DefaultStringValue("The record view does not exist or you do not have permission to see it.")
  String APNX_1_4205_015();

  @Key("APNX-1-4205-016")
  @DefaultStringValue("There was an error applying the selected facet options.")
  String APNX_1_4205_016();

  @Key("APNX-1-4205-017")
  @DefaultStringValue("Could not retrieve the record list view data.")
  String APNX_1_4205_017();

  @Key("APNX-1-4205-018")
  @DefaultStringValue("The Default Filters expression failed to evaluate. Details: [{0}].")
  String APNX_1_4205_018();

  @Key("APNX-1-4205-019")
  @DefaultStringValue("The User Filters expression failed to evaluate. Details: [{0}].")
  String APNX_1_4205_019();

  @Key("APNX-1-4205-020")
  @DefaultStringValue("Cannot construct Record UI (Header and Detail)")
  String APNX_1_4205_020();

  @Key("APNX-1-4205-021")
  @DefaultStringValue("The User Filter expression failed to evaluate. Details: [{0}].")
  String APNX_1_4205_021();

  @Key("APNX-1-4205-022")
  @DefaultStringValue("Only a single User Filter may be specified with a!recordFilterList() for entity and process backed record types.")
  String APNX_1_4205_022();

  @Key("APNX-1-4205-023")
  @DefaultStringValue("The Default Filters expression must contain either a valid a!queryFilter(), list of a!queryFilter(), or a!queryLogicalExpression(). Received: {0}.")
  String APNX_1_4205_023();

  @Key("APNX-1-4205-024")
  @DefaultStringValue("An error occurred while retrieving the data for \"{0}\". The type \"{1}\" doesn't exist or is invalid.")
  String APNX_1_4205_024();

  @Key("APNX-1-4205-025")
  @DefaultStringValue("The List View Source expression did not evaluate to a DataSubset. Received: {0}.")
  String APNX_1_4205_025();

  /**
   * {0} is used three times and always takes the first argument. {1} is the value received.
   */
  @Key("APNX-1-4205-026")
  @DefaultStringValue("The Record View Source expression did not evaluate to null, an empty list, a dictionary, a(n) {0}, a list of {0}, or a DataSubset. Received: {1}.")
  String APNX_1_4205_026();

  @Key("APNX-1-4205-027")
  @DefaultStringValue("The Record View Source expression should contain no more than one item. Received {0}.")
  String APNX_1_4205_027();

  /**
   * Index 0 is the data count and index 1 is the identifiers count. Swapping the arguments would
   * swap the two numbers shown, for example "data: [3], identifiers: [2]".
   */
  @Key("APNX-1-4205-028")
  @DefaultStringValue("The number of items in Datasubset.data should match the number of items in Datasubset.identifiers (Items in Datasubset.data: [{0}], items in Datasubset.identifiers: [{1}])")
  String APNX_1_4205_028();
}
