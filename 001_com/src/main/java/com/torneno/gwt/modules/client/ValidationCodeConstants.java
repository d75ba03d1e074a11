/*
 * Declares the English default texts for validation and import/export messages, each addressed by
 * a hyphenated code such as APNX-2-4047-001. Because the interface extends GWT's
 * ConstantsWithLookup, GWT generates the implementation: each method returns the entry stored
 * under its @Key in the active locale's properties file, or the @DefaultStringValue when that file
 * has no such entry. The lookup variant also lets callers fetch a message by passing its method
 * name as a string at runtime. Constants return text exactly as stored, so the {0}-style
 * placeholders are left for the caller to fill.
 */
package com.torneno.gwt.modules.client;

import com.google.gwt.i18n.client.ConstantsWithLookup;

/**
 * Method names mirror their keys with hyphens replaced by underscores, because hyphens are not
 * legal in Java identifiers; a runtime lookup must use the method name, so APNX-2-4041-001 is
 * fetched as getString("APNX_2_4041_001").
 */
public interface ValidationCodeConstants extends ConstantsWithLookup {

  /**
   * Its default is empty, so any visible text for this code has to come from a locale properties
   * file; the other empty-default entries below work the same way.
   */
  @DefaultStringValue("")
  @Key("APNX-2-0000-000")
  String APNX_2_0000_000();



  /**
   * The only 4040 code here, again with an empty default.
   */
  @DefaultStringValue("")
  @Key("APNX-2-4040-000")
  String APNX_2_4040_000();



  /**
   * Heads the 4041 block, whose entries below report problems found while reading a WSDL.
   */
  @DefaultStringValue("")
  @Key("APNX-2-4041-000")
  String APNX_2_4041_000();

  /**
   * Arguments are positional: {0} takes the endpoint name and {1} the malformed URL text, so
   * swapping the arguments swaps their places in the sentence.
   */
  @DefaultStringValue("The endpoint {0} has a malformed URL ({1}) which will prevent it from being properly executed. That endpoint is not available for selection.")
  @Key("APNX-2-4041-001")
  String APNX_2_4041_001();

  /**
   * The text lists Request-only and Request-Response as the supported patterns, so it fits any
   * operation using a different pattern.
   */
  @DefaultStringValue("The operation {0} utilizes an unsupported message exchange pattern. Supported message exchange patterns are Request-only and Request-Response. That operation is not available for selection.")
  @Key("APNX-2-4041-002")
  String APNX_2_4041_002();

  @DefaultStringValue("The endpoint {0} contains references to a WS-Policy subject, which is not yet supported. That endpoint is not available for selection.")
  @Key("APNX-2-4041-003")
  String APNX_2_4041_003();

  /**
   * Unlike its neighbours, this code reports an import statement that is ignored rather than an
   * item withheld from selection.
   */
  @DefaultStringValue("The namespace {0} provided in the WSDL does not refer to an existing schema. The corresponding import statement will be ignored.")
  @Key("APNX-2-4041-004")
  String APNX_2_4041_004();

  @DefaultStringValue("Cannot find a message name for message within the {0} operation. Verify that the operation is properly configured")
  @Key("APNX-2-4041-005")
  String APNX_2_4041_005();

  /**
   * Names the operation in {0} and points to RPC/literal or Document/literal as the accepted
   * styles.
   */
  @DefaultStringValue("The operation {0} utilizes encodings, which are unsupported. RPC/encoded service styles are not supported; use RPC/literal or Document/literal instead. That operation is not available for selection.")
  @Key("APNX-2-4041-006")
  String APNX_2_4041_006();
 
  /**
   * {0} appears twice, so one argument fills both "The {0} {1}" and "That {0}"; for example
   * {0}=endpoint, {1}=the endpoint's name and {2}=the list of unsupported policies.
   */
  @DefaultStringValue("The {0} {1} contains a reference to an ExactlyOne policy operator which does not contain a supported policy alternative.  That {0} is not available for selection. The unsupported policies are {2}.")
  @Key("APNX-2-4041-007")
  String APNX_2_4041_007();



  /**
   * Heads the 4045 block about XSD definitions that collide with existing types or types being
   * edited.
   */
  @DefaultStringValue("")
  @Key("APNX-2-4045-000")
  String APNX_2_4045_000();

  /**
   * Covers the case where the existing type differs in structure; 4045-003 covers a failed
   * comparison and 4045-004 an identical structure.
   */
  @DefaultStringValue("The provided XSD file contains a definition for the type {0}, which already exists with a different structure. The requested type will not be created and the existing type will not be altered. You must first delete the existing type if you intend to redefine it with a different structure.")
  @Key("APNX-2-4045-001")
  String APNX_2_4045_001();
  
  /**
   * {1} carries the details of the error that stopped the existing XSD from being retrieved.
   */
  @DefaultStringValue("The provided XSD file contains a definition for the type {0}, which already exists, but an error prevented retrieving the XSD of the current definition for comparison.  The requested type was not created and the existing type was not altered. Verify that the definition of the existing type is compatible. Details: {1}")
  @Key("APNX-2-4045-003")
  String APNX_2_4045_003();

  @DefaultStringValue("The provided XSD file contains a definition for the type {0}, which already exists with the same structure.")
  @Key("APNX-2-4045-004")
  String APNX_2_4045_004();

  /**
   * {0} takes the data type name and {1} whoever is currently editing it.
   */
  @DefaultStringValue("The data type {0} cannot be updated because it is being edited by {1}")
  @Key("APNX-2-4045-005")
  String APNX_2_4045_005();


  
  @DefaultStringValue("")
  @Key("APNX-2-4046-000")
  String APNX_2_4046_000();

  @DefaultStringValue("Ignoring default value(s) in type {0}.")
  @Key("APNX-2-4046-001")
  String APNX_2_4046_001();

  /**
   * {0} takes the facet name and {1} the type, so "pattern" and "Person" give "Ignoring pattern
   * facet in type Person."
   */
  @DefaultStringValue("Ignoring {0} facet in type {1}.")
  @Key("APNX-2-4046-002")
  String APNX_2_4046_002();

  @DefaultStringValue("Ignoring 'any' attribute in type {0}.")
  @Key("APNX-2-4046-003")
  String APNX_2_4046_003();





  /**
   * Unlike the empty-default -000 codes, this one has text and wraps a raw parser message in {0}.
   */
  @DefaultStringValue("XSD Parsing Message: {0}")
  @Key("APNX-2-4047-000")
  String APNX_2_4047_000();

  /**
   * Codes 4047-001 to 4047-007 take no arguments, so their text can be shown as returned.
   */
  @DefaultStringValue("The data type name is required")
  @Key("APNX-2-4047-001")
  String APNX_2_4047_001();

  /**
   * The backslash-quotes are Java string escapes, so the returned text shows plain double quotes
   * around the allowed characters; 4047-005 repeats the same naming rule for fields, and editing
   * one does not change the other.
   */
  @DefaultStringValue("The data type name is invalid. Names must start with a letter or \"_\" and may contain only letters, numbers, \".\", \"-\" and \"_\".")
  @Key("APNX-2-4047-002")
  String APNX_2_4047_002();

  @DefaultStringValue("A type with this name and namespace already exists")
  @Key("APNX-2-4047-003")
  String APNX_2_4047_003();

  @DefaultStringValue("The field name is required")
  @Key("APNX-2-4047-004")
  String APNX_2_4047_004();

  @DefaultStringValue("The field name is invalid. Names must start with a letter or \"_\" and may contain only letters, numbers, \".\", \"-\" and \"_\".")
  @Key("APNX-2-4047-005")
  String APNX_2_4047_005();

  @DefaultStringValue("A field with this name already exists")
  @Key("APNX-2-4047-006")
  String APNX_2_4047_006();

  @DefaultStringValue("The field type is required")
  @Key("APNX-2-4047-007")
  String APNX_2_4047_007();

  /**
   * {0} receives the reason the save failed.
   */
  @DefaultStringValue("The data type could not be saved: {0}")
  @Key("APNX-2-4047-008")
  String APNX_2_4047_008();

  @DefaultStringValue("No current definition exists for data type {0}.")
  @Key("APNX-2-4047-009")
  String APNX_2_4047_009();

  /**
   * 4047-010 to 4047-012 each refuse an update of the data type named in {0}, differing only in
   * the stated reason.
   */
  @DefaultStringValue("Cannot update data type [{0}]. The existing definition is not hidden.")
  @Key("APNX-2-4047-010")
  String APNX_2_4047_010();

  @DefaultStringValue("Cannot update data type [{0}]. The existing definition references an anonymous data type.")
  @Key("APNX-2-4047-011")
  String APNX_2_4047_011();

  @DefaultStringValue("Cannot update data type [{0}]. The existing definition is a list, while the new definition is not.")
  @Key("APNX-2-4047-012")
  String APNX_2_4047_012();



  /**
   * Takes four positional arguments: parameter name, input name, the missing type's name and its
   * namespace.
   */
  @DefaultStringValue("Could not create parameter \"{0}\" for input \"{1}\" because the following type does not exist: {2} in namespace {3}")
  @Key("APNX-2-4049-000")
  String APNX_2_4049_000();



  /**
   * {0} is the attribute name, {1} its type, {2} the existing value and {3} the new value that was
   * not applied.
   */
  @DefaultStringValue("Updating the value of group type attributes is not supported. Therefore, the value of the group type attribute \"{0}\" (type={1}) was not updated. Existing value: [{2}] Ignored new value: [{3}]")
  @Key("APNX-2-4050-000")
  String APNX_2_4050_000();

  @DefaultStringValue("The group with id [{0}] was exported without its group membership rule(s) because that functionality is not yet supported. The rule(s) must be re-created manually after importing the group.")
  @Key("APNX-2-4050-001")
  String APNX_2_4050_001();



  /**
   * {1} receives the list of portlet settings that were cleared.
   */
  @DefaultStringValue("The portlet type [{0}] is not set up for import/export (no PortletIxHelper), so it must be manually reconfigured after importing. Portlet settings that were cleared: {1}")
  @Key("APNX-2-4052-000")
  String APNX_2_4052_000();



  /**
   * {0} names the kind of referenced object and {1} its id.
   */
  @DefaultStringValue("The reference to the {0} with id [{1}] was cleared because exporting references of this type is not supported. It will require manual reconfiguration after importing.")
  @Key("APNX-2-4053-000")
  String APNX_2_4053_000();

  @DefaultStringValue("The default value for the \"{0}\" Form element of type [{1}] has an incorrect syntax. It will require manual reconfiguration after importing. Value: {2}")
  @Key("APNX-2-4053-001")
  String APNX_2_4053_001();

  /**
   * {1} receives the list of types that will be imported from the one file.
   */
  @DefaultStringValue("The XSD file for type [{0}] contains more than one type definition or element declaration. Multiple types will be imported: [{1}]")
  @Key("APNX-2-4053-002")
  String APNX_2_4053_002();

  /**
   * {0} is the deleted type and {1} the type the references now point to.
   */
  @DefaultStringValue("The object references the deleted type [{0}]. The deleted type will not be included in the export and references to the type have been updated to point to [{1}], which must be present on the target system or included in this package. After importing, please verify that the object works as expected.")
  @Key("APNX-2-4053-003")
  String APNX_2_4053_003();

  /**
   * {0} appears twice, so the one type name fills both places; {1} lists the referenced types that
   * are missing.
   */
  @DefaultStringValue("The type [{0}] references type(s) [{1}] that is/are not present in this package and for which a XSD definition is not available in the system. The type [{0}] won't be exportable")
  @Key("APNX-2-4053-005")
  String APNX_2_4053_005();

  /**
   * Uses the same name, id, uuid and details layout in {0} to {3} as 4053-007 and the record type
   * codes 4053-012 to 4053-014.
   */
  @DefaultStringValue("The data store \"{0}\" [id={1}, uuid={2}] will be saved, but will not be published: The data source schema does not match the type mappings: {3}")
  @Key("APNX-2-4053-006")
  String APNX_2_4053_006();

  @DefaultStringValue("The data types in this package cause the data store \"{0}\" [id={1}, uuid={2}] to no longer match the data source schema. Reads and writes to this data store will fail. Details: {3}")
  @Key("APNX-2-4053-007")
  String APNX_2_4053_007();

  /**
   * The doubled apostrophe follows MessageFormat quoting, where '' renders as a single apostrophe
   * once the text is formatted that way.
   */
  @DefaultStringValue("Field name \"{0}\" doesn''t exist for parameter: \"{1}\"")
  @Key("APNX-2-4053-008")
  String APNX_2_4053_008();

  @DefaultStringValue("\"{0}\" is not a valid parameter.")
  @Key("APNX-2-4053-009")
  String APNX_2_4053_009();
  
  /**
   * Takes no arguments; it refers to whichever constant the caller attaches it to.
   */
  @DefaultStringValue("A value for this constant was specified in the import customization file but was ignored because the constant is not environment specific. To set this constant's value using an import customization file, edit the constant to be environment specific.")
  @Key("APNX-2-4053-010")
  String APNX_2_4053_010();
  
  /**
   * {0} carries the error details; the text states that every package data type is then treated as
   * changed.
   */
  @DefaultStringValue("Error comparing all package data types to their existing types in the target system. Considering all package data types to have changed. Details: {0}")
  @Key("APNX-2-4053-011")
  String APNX_2_4053_011();

  /**
   * 4053-012, 4053-013 and 4053-014 differ only in which identifiers may conflict: actions, user
   * filters, or both.
   */
  @DefaultStringValue("The record type \"{0}\" [id={1}, uuid={2}] may have conflicting action identifiers. Upon import, this object will overwrite any changes applied to the Record Type in the target environment.")
  @Key("APNX-2-4053-012")
  String APNX_2_4053_012();

  @DefaultStringValue("The record type \"{0}\" [id={1}, uuid={2}] may have conflicting user filter identifiers. Upon import, this object will overwrite any changes applied to the Record Type in the target environment.")
  @Key("APNX-2-4053-013")
  String APNX_2_4053_013();

  @DefaultStringValue("The record type \"{0}\" [id={1}, uuid={2}] may have conflicting action and user filter identifiers. Upon import, this object will overwrite any changes applied to the Record Type in the target environment.")
  @Key("APNX-2-4053-014")
  String APNX_2_4053_014();

  @DefaultStringValue("This setting is deprecated and will not affect the environment. Direct deployment configuration should be managed through the Infrastructure page.")
  @Key("APNX-2-4053-015")
  String APNX_2_4053_015();

  /**
   * {0} names the data source and {1} gives the details of the failure.
   */
  @DefaultStringValue("The data source [{0}] cannot be reached or its configuration is invalid. Details: {1}")
  @Key("APNX-2-4054-000")
  String APNX_2_4054_000();

  @DefaultStringValue("A type mapping annotation is invalid: {0}")
  @Key("APNX-2-4055-000")
  String APNX_2_4055_000();
  
  /**
   * {0} and {1} are the two values shown for the secured type, the second in parentheses.
   */
  @DefaultStringValue("Record-level security can only be enabled for entities with a primary key. The type {0} ({1}) is secured but doesn't have a primary key.")
  @Key("APNX-2-4055-001")
  String APNX_2_4055_001();
  
  @DefaultStringValue("A security type mapping annotation is invalid: {0}")
  @Key("APNX-2-4055-002")
  String APNX_2_4055_002();

  /**
   * Same wording as the tail of 4053-006, without the data store identification.
   */
  @DefaultStringValue("The data source schema does not match the type mappings: {0}")
  @Key("APNX-2-4056-000")
  String APNX_2_4056_000();

  @DefaultStringValue("Please enter a license.")
  @Key("APNX-2-4057-000")
  String APNX_2_4057_000();



  /**
   * Heads the 4164 block of query rule checks; in the later entries {0} holds the rule name.
   */
  @DefaultStringValue("Query rule name missing")
  @Key("APNX-2-4164-001")
  String APNX_2_4164_001();

  @DefaultStringValue("Missing destination folder for query rule (Rule: [{0}])")
  @Key("APNX-2-4164-002")
  String APNX_2_4164_002();

  @DefaultStringValue("Query rule missing entity (Rule: [{0}])")
  @Key("APNX-2-4164-003")
  String APNX_2_4164_003();

  @DefaultStringValue("Invalid name for query rule (Name: [{0}])")
  @Key("APNX-2-4164-004")
  String APNX_2_4164_004();

  @DefaultStringValue("Target data store does not exist (Rule: [{0}])")
  @Key("APNX-2-4164-011")
  String APNX_2_4164_011();

  @DefaultStringValue("Target entity does not exist (Rule: [{0}])")
  @Key("APNX-2-4164-012")
  String APNX_2_4164_012();

  @DefaultStringValue("Target entity is not published (Rule: [{0}])")
  @Key("APNX-2-4164-013")
  String APNX_2_4164_013();

  @DefaultStringValue("Privilege error fetching entity definition (Rule: [{0}])")
  @Key("APNX-2-4164-014")
  String APNX_2_4164_014();

  /**
   * {1} names the entity that lacks an associated type.
   */
  @DefaultStringValue("Target entity does not have an associated type (Rule: [{0}], Entity: [{1}])")
  @Key("APNX-2-4164-015")
  String APNX_2_4164_015();

  @DefaultStringValue("Missing rule input name (Rule: [{0}]; Parameter: [{1}])")
  @Key("APNX-2-4164-021")
  String APNX_2_4164_021();

  @DefaultStringValue("Missing rule input type (Rule: [{0}]; Parameter: [{1}])")
  @Key("APNX-2-4164-022")
  String APNX_2_4164_022();

  /**
   * {2} carries the rejected type; {0} and {1} keep the rule and parameter order used by 4164-021
   * and 4164-022.
   */
  @DefaultStringValue("Unsupported rule input type (Rule: [{0}]; Parameter: [{1}]; Invalid type: [{2}])")
  @Key("APNX-2-4164-023")
  String APNX_2_4164_023();

  @DefaultStringValue("Invalid name for rule input (Rule: [{0}], Input: [{1}])")
  @Key("APNX-2-4164-024")
  String APNX_2_4164_024();

  @DefaultStringValue("Rule input name is not unique (Rule: [{0}], Input: [{1}])")
  @Key("APNX-2-4164-025")
  String APNX_2_4164_025();

  @DefaultStringValue("Missing field for condition (Rule: [{0}]; Filter: [{1}]; Filter definition: [{2}])")
  @Key("APNX-2-4164-031")
  String APNX_2_4164_031();

  /**
   * Placeholders appear out of index order: {1} is the condition, {2} the entity, {0} the rule and
   * {3} the path, and callers must pass them by index, not by position in the sentence.
   */
  @DefaultStringValue("Condition [{1}] refers to an invalid sub-property of entity [{2}] (Rule: [{0}], Path: [{3}])")
  @Key("APNX-2-4164-032")
  String APNX_2_4164_032();

  @DefaultStringValue("Unable to verify field path for condition [{1}] (Rule: [{0}], Path: [{2}])")
  @Key("APNX-2-4164-033")
  String APNX_2_4164_033();

  @DefaultStringValue("Missing operator for condition [{1}] (Rule: [{0}]; Filter definition: [{2}])")
  @Key("APNX-2-4164-034")
  String APNX_2_4164_034();

  @DefaultStringValue("Condition is missing a required comparison value (Rule: [{0}]; Filter: [{1}]; Filter definition: [{2}])")
  @Key("APNX-2-4164-035")
  String APNX_2_4164_035();

  @DefaultStringValue("Condition comparison value is invalid (Rule: [{0}], Filter: [{1}], Type: [{2}], Invalid value: [{3}])")
  @Key("APNX-2-4164-036")
  String APNX_2_4164_036();

  /**
   * {3}, the unknown input name, appears first in the sentence but is still the fourth argument.
   */
  @DefaultStringValue("Condition refers to unknown rule input [{3}] (Rule: [{0}]; Filter [{1}]; Filter definition: [{2}])")
  @Key("APNX-2-4164-037")
  String APNX_2_4164_037();

  @DefaultStringValue("Condition comparison expression is invalid (Rule: [{0}], Filter: [{1}], Type: [{2}], Invalid expression: [{3}])")
  @Key("APNX-2-4164-038")
  String APNX_2_4164_038();

  /**
   * Takes five arguments: rule, filter, path, expected type and actual type, in that index order.
   */
  @DefaultStringValue("Condition type does not match corresponding entity field type (Rule: [{0}], Filter: [{1}], Path: [{2}], Expected Type: [{3}], Actual Type: [{4}])")
  @Key("APNX-2-4164-039")
  String APNX_2_4164_039();

  @DefaultStringValue("Condition operator is not supported for field type (Rule: [{0}], Filter: [{1}], Operator: [{2}], Field type: [{3}])")
  @Key("APNX-2-4164-040")
  String APNX_2_4164_040();

  @DefaultStringValue("Condition operator cannot be verified against field type (Rule: [{0}], Filter: [{1}], Operator: [{2}], Path: [{3}])")
  @Key("APNX-2-4164-041")
  String APNX_2_4164_041();

  @DefaultStringValue("Condition type does not match corresponding input type (Rule: [{0}], Filter: [{1}], Input: [{2}], Expected Type: [{3}], Actual Type: [{4}])")
  @Key("APNX-2-4164-042")
  String APNX_2_4164_042();

  @DefaultStringValue("Missing field for ordering constraint (Rule: [{0}]; Ordering constraint: [{1}])")
  @Key("APNX-2-4164-043")
  String APNX_2_4164_043();

  /**
   * Mirrors 4164-032 for ordering constraints, with the same out-of-order placeholders: {1}
   * constraint, {2} entity, {0} rule, {3} path.
   */
  @DefaultStringValue("Ordering constraint [{1}] refers to an invalid sub-property of entity [{2}] (Rule: [{0}], Path: [{3}])")
  @Key("APNX-2-4164-044")
  String APNX_2_4164_044();

  @DefaultStringValue("Unable to verify field path for ordering constraint [{1}] (Rule: [{0}], Path: [{2}])")
  @Key("APNX-2-4164-045")
  String APNX_2_4164_045();

  /**
   * Five arguments as in 4164-039, with the ordering constraint in place of the filter.
   */
  @DefaultStringValue("Ordering constraint type does not match corresponding entity field type (Rule: [{0}], Ordering constraint: [{1}], Path: [{2}], Expected Type: [{3}], Actual Type: [{4}])")
  @Key("APNX-2-4164-046")
  String APNX_2_4164_046();

  @DefaultStringValue("Ordering constraint [{1}] is invalid.  Query results cannot be ordered by fields of nested multiples. (Rule: [{0}], Path: [{2}])")
  @Key("APNX-2-4164-047")
  String APNX_2_4164_047();
  
  /**
   * {1} is the folder id and {2} the error text.
   */
  @DefaultStringValue("Error finding folder for query rule (Rule: [{0}], Folder ID: [{1}], Error: [{2}])")
  @Key("APNX-2-4164-048")
  String APNX_2_4164_048();
  
  @DefaultStringValue("The location selected to create the query rule is invalid or has been deleted.")
  @Key("APNX-2-4164-049")
  String APNX_2_4164_049();
  
  /**
   * {0} receives the clashing function name.
   */
  @DefaultStringValue("A function named [{0}] already exists")
  @Key("APNX-2-4164-050")
  String APNX_2_4164_050();


  /**
   * The default text is identical to that of 4191-001, so lookups under either key show the same
   * message unless a locale file sets them apart.
   */
  @DefaultStringValue("You do not have sufficient privileges to configure this smart service.")
  @Key("APNX-2-4190-001")
  String APNX_2_4190_001();

  @DefaultStringValue("You do not have sufficient privileges to configure this smart service.")
  @Key("APNX-2-4191-001")
  String APNX_2_4191_001();

  /**
   * {0} names the user who lacks the privilege.
   */
  @DefaultStringValue("User [{0}] does not have sufficient privileges to configure a Call Web Service smart service.")
  @Key("APNX-2-4191-002")
  String APNX_2_4191_002();


  @DefaultStringValue("Invalid Expression: {0}.")
  @Key("APNX-2-4192-000")
  String APNX_2_4192_000();

  /**
   * {0} is the annotation name and {1} the attribute that takes a class value.
   */
  @DefaultStringValue("The JPA annotation \"{0}\" contains the attribute \"{1}\" which takes a class as a value. This attribute will be ignored.")
  @Key("APNX-2-4193-000")
  String APNX_2_4193_000();

  @DefaultStringValue("One or more JPA annotations may not have been read from a data type class. Verify that all expected JPA annotations are present by downloading XSDs from the data type designer.")
  @Key("APNX-2-4194-000")
  String APNX_2_4194_000();
  
  /**
   * 4195-000 to 4195-004 report sync problems for the record type named in {0}; the numbered codes
   * each give one specific reason.
   */
  @DefaultStringValue("Error validating source for synced record type {0}.")
  @Key("APNX-2-4195-000")
  String APNX_2_4195_000();
  
  @DefaultStringValue("Record type {0} cannot be synced because it does not have sync enabled.")
  @Key("APNX-2-4195-001")
  String APNX_2_4195_001();
  
  @DefaultStringValue("Record type {0} cannot be synced because the source table or object was not found.")
  @Key("APNX-2-4195-002")
  String APNX_2_4195_002();
  
  @DefaultStringValue("Record type {0} cannot be synced because its record fields do not match the fields in the source.")
  @Key("APNX-2-4195-003")
  String APNX_2_4195_003();
  
  /**
   * The last entry of the interface; adding a code means adding a method here and, for other
   * locales, an entry under the same key in each properties file.
   */
  @DefaultStringValue("Record type {0} cannot be synced because its source exceeds the row limit.")
  @Key("APNX-2-4195-004")
  String APNX_2_4195_004();
}
