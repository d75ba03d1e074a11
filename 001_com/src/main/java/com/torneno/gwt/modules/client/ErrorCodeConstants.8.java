package com.torneno.gwt.modules.client;

import com.google.gwt.i18n.client.ConstantsWithLookup;

// Localized error messages, looked up by error code.
public interface ErrorCodeConstants extends ConstantsWithLookup {
	/**
	 * Translated "Invalid record type reference. The record type [uuid = {0}] does not exist or has been deleted.".
	 * 
	 * @return translated "Invalid record type reference. The record type [uuid = {0}] does not exist or has been deleted."
	 */
	@DefaultStringValue("Invalid record type reference. The record type [uuid = {0}] does not exist or has been deleted.")
	@Key("APNX-1-4205-029")
	String APNX_1_4205_029(); 

	/**
	 * Translated "Invalid record type property. The property \"{0}\" does not exist.".
	 * 
	 * @return translated "Invalid record type property. The property \"{0}\" does not exist."
	 */
	@DefaultStringValue("Invalid record type property. The property \"{0}\" does not exist.")
	@Key("APNX-1-4205-030")
	String APNX_1_4205_030(); 

	/**
	 * Translated "{0}".
	 * 
	 * @return translated "{0}"
	 */
	@DefaultStringValue("{0}")
	@Key("APNX-1-4205-031")
	String APNX_1_4205_031(); 

	/**
	 * Translated "The Requested Record Type Is Not Available".
	 * 
	 * @return translated "The Requested Record Type Is Not Available"
	 */
	@DefaultStringValue("The Requested Record Type Is Not Available")
	@Key("APNX-1-4205-031.title")
	String APNX_1_4205_031_title(); 
	
	/**
	 * Translated "The specified {0} user filter does not exist or you do not have permission to view it.".
	 * 
	 * @return translated "The specified {0} user filter does not exist or you do not have permission to view it."
	 */
	@DefaultStringValue("The specified {0} user filter does not exist or you do not have permission to view it.")
	@Key("APNX-1-4205-032")
	String APNX_1_4205_032(); 
	
	
	/**
	 * Translated "The Record Data Source did not evaluate to a DataSubset. Received: {0}.".
	 * 
	 * @return translated "The Record Data Source did not evaluate to a DataSubset. Received: {0}."
	 */
	@DefaultStringValue("The Record Data Source did not evaluate to a DataSubset. Received: {0}.")
	@Key("APNX-1-4205-033")
	String APNX_1_4205_033(); 

	
	/**
	 * Translated "The Single Record Source did not evaluate to null, an empty list, a dictionary, a(n) {0}, a list of {0}, or a DataSubset. Received: {1}.".
	 * 
	 * @return translated "The Single Record Source did not evaluate to null, an empty list, a dictionary, a(n) {0}, a list of {0}, or a DataSubset. Received: {1}."
	 */
	@DefaultStringValue("The Single Record Source did not evaluate to null, an empty list, a dictionary, a(n) {0}, a list of {0}, or a DataSubset. Received: {1}.")
	@Key("APNX-1-4205-034")
	String APNX_1_4205_034(); 

	/**
	 * Translated "The Single Record Source should contain no more than one item. Received {0}.".
	 * 
	 * @return translated "The Single Record Source should contain no more than one item. Received {0}."
	 */
	@DefaultStringValue("The Single Record Source should contain no more than one item. Received {0}.")
	@Key("APNX-1-4205-035")
	String APNX_1_4205_035(); 
	
	/**
	 * Translated "The Record Proxy Type could not be created".
	 * 
	 * @return translated "The Record Proxy Type could not be created"
	 */
	@DefaultStringValue("The Record Proxy Type could not be created")
	@Key("APNX-1-4205-036")
	String APNX_1_4205_036(); 
	
	/**
	 * Translated "The record type [identifier={0}] does not exist, or has been deleted.".
	 * 
	 * @return translated "The record type [identifier={0}] does not exist, or has been deleted."
	 */
	@DefaultStringValue("The record type [identifier={0}] does not exist, or has been deleted.")
	@Key("APNX-1-4205-037")	
	String APNX_1_4205_037();
	
	/**
	 * Translated "You do not have sufficient privileges to access the data of the record type [identifier={0}].".
	 * 
	 * @return translated "You do not have sufficient privileges to access the data of the record type [identifier={0}]."
	 */
	@DefaultStringValue("You do not have sufficient privileges to access the data of the record type [identifier={0}].")
	@Key("APNX-1-4205-038")	
	String APNX_1_4205_038();
	
	/**
	 * Translated "An error occurred while retrieving the data for \"{0}\". Details: Record type is marked as synced, but its data has not yet been synced or its existing synced data has been invalidated.".
	 * 
	 * @return translated "An error occurred while retrieving the data for \"{0}\". Details: Record type is marked as synced, but its data has not yet been synced or its existing synced data has been invalidated."
	 */
	@DefaultStringValue("An error occurred while retrieving the data for \"{0}\". Details: Record type is marked as synced, but its data has not yet been synced or its existing synced data has been invalidated.")
	@Key("APNX-1-4205-039")
	String APNX_1_4205_039();
	
	/**
	 * Translated "An error occurred because the record type's source is currently unavailable, or the query reached a timeout or memory limit.".
	 *
	 * @return translated "An error occurred because the record type's source is currently unavailable, or the query reached a timeout or memory limit."
	 */
	@DefaultStringValue("An error occurred because the record type's source is currently unavailable, or the query reached a timeout or memory limit.")
	@Key("APNX-1-4205-040")
	String APNX_1_4205_040();

	/**
	 * Translated "Expression evaluation error at function a!queryFilter: The field [\"{0}\"] used in \"filters\" was invalid.".
	 *
	 * @return translated "Expression evaluation error at function a!queryFilter: The field [\"{0}\"] used in \"filters\" was invalid."
	 */
	@DefaultStringValue("Expression evaluation error at function a!queryFilter: The field [\"{0}\"] used in \"filters\" was invalid.")
	@Key("APNX-1-4205-041")
	String APNX_1_4205_041();

	/**
	 * Translated "Expression evaluation error at function a!queryFilter: The field [\"{0}\"] used in \"filters\" does not exist on the target record type. Only fields from the target record type are allowed.".
	 *
	 * @return translated "Expression evaluation error at function a!queryFilter: The field [\"{0}\"] used in \"filters\" does not exist on the target record type. Only fields from the target record type are allowed."
	 */
	@DefaultStringValue("Expression evaluation error at function a!queryFilter: The field [\"{0}\"] used in \"filters\" does not exist on the target record type. Only fields from the target record type are allowed.")
	@Key("APNX-1-4205-042")
	String APNX_1_4205_042();

	/**
	 * Translated "Expression evaluation error at function a!queryFilter: The field [\"{0}\"] used in \"filters\" was invalid. A record type field reference or relationship reference must be used when filtering record data.".
	 *
	 * @return translated "Expression evaluation error at function a!queryFilter: The field [\"{0}\"] used in \"filters\" was invalid. A record type field reference or relationship reference must be used when filtering record data."
	 */
	@DefaultStringValue("Expression evaluation error at function a!queryFilter: The field [\"{0}\"] used in \"filters\" was invalid. A record type field reference or relationship reference must be used when filtering record data.")
	@Key("APNX-1-4205-043")
	String APNX_1_4205_043();

	/**
	 * Translated "An error occurred while retrieving record data. Details: A referenced record type or related record type with sync enabled is unavailable because the data has not been synced, or the existing synced data is invalid. Contact your system administrator.".
	 *
	 * @return translated "An error occurred while retrieving record data. Details: A referenced record type or related record type with sync enabled is unavailable because the data has not been synced, or the existing synced data is invalid. Contact your system administrator."
	 */
	@DefaultStringValue("An error occurred while retrieving record data. Details: A referenced record type or related record type with sync enabled is unavailable because the data has not been synced, or the existing synced data is invalid. Contact your system administrator.")
	@Key("APNX-1-4205-046")
	String APNX_1_4205_046();

	/**
	 * Translated "The user {0} cannot follow himself/herself."
	 *
	 * @return translated "The user {0} cannot follow himself/herself."
	 */
	@DefaultStringValue("The user {0} cannot follow himself/herself.")
	@Key("APNX-1-4206-001")
	String APNX_1_4206_001();

	/**
	 * Translated "The user {0} does not have sufficient privileges to access the user {1}."
	 *
	 * @return translated "The user {0} does not have sufficient privileges to access the user {1}."
	 */
	@DefaultStringValue("The user {0} does not have sufficient privileges to access the user {1}.")
	@Key("APNX-1-4207-001")
	String APNX_1_4207_001();

	/**
	 * Translated "The list of EntityData passed to the smart service contains entities from different data stores.  All entities must belong to the same data store.  No values have been written."
	 *
	 * @return translated "The list of EntityData passed to the smart service contains entities from different data stores.  All entities must belong to the same data store.  No values have been written."
	 */
	@DefaultStringValue("The list of EntityData passed to the smart service contains entities from different data stores.  All entities must belong to the same data store.  No values have been written.")
	@Key("APNX-1-4208-001")
	String APNX_1_4208_001();

	/**
	 * Translated "An error occurred while trying to retrieve the data store entity [id={0}]. Verify that the data store and entity have not been deleted."
	 *
	 * @return translated "An error occurred while trying to retrieve the data store entity [id={0}]. Verify that the data store and entity have not been deleted."
	 */
	@DefaultStringValue("An error occurred while trying to retrieve the data store entity [id={0}]. Verify that the data store and entity have not been deleted.")
	@Key("APNX-1-4208-002")
	String APNX_1_4208_002();

	/**
	 * Translated "The data source [{0}] could not be reached while trying to write to the data store: {1}."
	 *
	 * @return translated "The data source [{0}] could not be reached while trying to write to the data store: {1}."
	 */
	@DefaultStringValue("The data source [{0}] could not be reached while trying to write to the data store: {1}.")
	@Key("APNX-1-4208-003")
	String APNX_1_4208_003();

	/**
	 * Translated "An error occurred while trying to write to the data store [{0}].  No values have been written. Details: {1}"
	 *
	 * @return translated "An error occurred while trying to write to the data store [{0}].  No values have been written. Details: {1}"
	 */
	@DefaultStringValue("An error occurred while trying to write to the data store [{0}].  No values have been written. Details: {1}")
	@Key("APNX-1-4208-004")
	String APNX_1_4208_004();

	/**
	 * Translated "The user [{0}] does not have sufficient privileges to write data to the data store [{1}]. No values have been written. Verify that the data store has the correct security settings."
	 *
	 * @return translated "The user [{0}] does not have sufficient privileges to write data to the data store [{1}]. No values have been written. Verify that the data store has the correct security settings."
	 */
	@DefaultStringValue("The user [{0}] does not have sufficient privileges to write data to the data store [{1}]. No values have been written. Verify that the data store has the correct security settings.")
	@Key("APNX-1-4208-005")
	String APNX_1_4208_005();

	/**
	 * Translated "The user [{0}] does not have sufficient privileges to access the data store entity [id={1}]. No values have been written. Verify that the data store has the correct security settings."
	 *
	 * @return translated "The user [{0}] does not have sufficient privileges to access the data store entity [id={1}]. No values have been written. Verify that the data store has the correct security settings."
	 */
	@DefaultStringValue("The user [{0}] does not have sufficient privileges to access the data store entity [id={1}]. No values have been written. Verify that the data store has the correct security settings.")
	@Key("APNX-1-4208-006")
	String APNX_1_4208_006();

	/**
	 * Translated "Could not hash the password"
	 *
	 * @return translated "Could not hash the password"
	 */
	@DefaultStringValue("Could not hash the password")
	@Key("APNX-1-4209-001")
	String APNX_1_4209_001();

	/**
	 * Translated "The system salt could not be retrieved from the personalization engine"
	 *
	 * @return translated "The system salt could not be retrieved from the personalization engine"
	 */
	@DefaultStringValue("The system salt could not be retrieved from the personalization engine")
	@Key("APNX-1-4209-002")
	String APNX_1_4209_002();

	/**
	 * Translated "There was an error initializing the system salt"
	 *
	 * @return translated "There was an error initializing the system salt"
	 */
	@DefaultStringValue("There was an error initializing the system salt")
	@Key("APNX-1-4209-003")
	String APNX_1_4209_003();

	/**
	 * Translated "Your password cannot be changed by Corvane. Your credentials are managed by a third party service."
	 *
	 * @return translated "Your password cannot be changed by Corvane. Your credentials are managed by a third party service."
	 */
	@DefaultStringValue("Your password cannot be changed by Corvane. Your credentials are managed by a third party service.")
	@Key("APNX-1-4209-004")
	String APNX_1_4209_004();

	/**
	 * Translated "Unable to change password due to minimum password age restriction. Minimum password age is {0} day(s)."
	 *
	 * @return translated "Unable to change password due to minimum password age restriction. Minimum password age is {0} day(s)."
	 */
	@DefaultStringValue("Unable to change password due to minimum password age restriction. Minimum password age is {0} day(s).")
	@Key("APNX-1-4209-005")
	String APNX_1_4209_005();

	/**
	 * Translated "The file conf/passwords.properties could not be deleted.  You should delete this file manually."
	 *
	 * @return translated "The file conf/passwords.properties could not be deleted.  You should delete this file manually."
	 */
	@DefaultStringValue("The file conf/passwords.properties could not be deleted.  You should delete this file manually.")
	@Key("APNX-1-4210-001")
	String APNX_1_4210_001();

	/**
	 * Translated "Error decrypting configuration value."
	 *
	 * @return translated "Error decrypting configuration value."
	 */
	@DefaultStringValue("Error decrypting configuration value.")
	@Key("APNX-1-4210-002")
	String APNX_1_4210_002();

	/**
	 * Translated "The internal encryption module is in an inconsistent state. The corvane.keystore file is missing or cannot be read. If migrating or restoring from a backup, ensure that _admin/shared/corvane.keystore is in place."
	 *
	 * @return translated "The internal encryption module is in an inconsistent state. The corvane.keystore file is missing or cannot be read. If migrating or restoring from a backup, ensure that _admin/shared/corvane.keystore is in place."
	 */
	@DefaultStringValue("The internal encryption module is in an inconsistent state. The corvane.keystore file is missing or cannot be read. If migrating or restoring from a backup, ensure that _admin/shared/corvane.keystore is in place.")
	@Key("APNX-1-4210-003")
	String APNX_1_4210_003();

	/**
	 * Translated "The internal encryption module is in an inconsistent state. The keystore password is not present in the Corvane data source. If migrating or restoring from backup, ensure that the Corvane data source contains all of the tables and data."
	 *
	 * @return translated "The internal encryption module is in an inconsistent state. The keystore password is not present in the Corvane data source. If migrating or restoring from backup, ensure that the Corvane data source contains all of the tables and data."
	 */
	@DefaultStringValue("The internal encryption module is in an inconsistent state. The keystore password is not present in the Corvane data source. If migrating or restoring from backup, ensure that the Corvane data source contains all of the tables and data.")
	@Key("APNX-1-4210-004")
	String APNX_1_4210_004();

	/**
	 * Translated "An unexpected error occurred while trying to load the keystore."
	 *
	 * @return translated "An unexpected error occurred while trying to load the keystore."
	 */
	@DefaultStringValue("An unexpected error occurred while trying to load the keystore.")
	@Key("APNX-1-4210-005")
	String APNX_1_4210_005();

	/**
	 * Translated "Invalid Cryptographer type: {0} for alias: {1}."
	 *
	 * @return translated "Invalid Cryptographer type: {0} for alias: {1}."
	 */
	@DefaultStringValue("Invalid Cryptographer type: {0} for alias: {1}.")
	@Key("APNX-1-4210-006")
	String APNX_1_4210_006();

	/**
	 * Translated "Unable to build keystore lock file."
	 *
	 * @return translated "Unable to build keystore lock file."
	 */
	@DefaultStringValue("Unable to build keystore lock file.")
	@Key("APNX-1-4210-007")
	String APNX_1_4210_007();

	/**
	 * Translated "Unable to generate an encryption key. Please restart the application server."
	 *
	 * @return translated "Unable to generate an encryption key. Please restart the application server."
	 */
	@DefaultStringValue("Unable to generate an encryption key. Please restart the application server.")
	@Key("APNX-1-4210-008")
	String APNX_1_4210_008();

	/**
	 * Translated "The user {0} cannot give kudos to himself/herself."
	 *
	 * @return translated "The user {0} cannot give kudos to himself/herself."
	 */
	@DefaultStringValue("The user {0} cannot give kudos to himself/herself.")
	@Key("APNX-1-4211-001")
	String APNX_1_4211_001();

	/**
	 * Translated "An error occurred while trying to delete data. No data was deleted. Details: {0}"
	 *
	 * @return translated "An error occurred while trying to delete data. No data was deleted. Details: {0}"
	 */
	@DefaultStringValue("An error occurred while trying to delete data. No data was deleted. Details: {0}")
	@Key("APNX-1-4212-000")
	String APNX_1_4212_000();

	/**
	 * Translated "The list of Entity Data Identifiers contains entities from different data stores. All entities must belong to the same data store. No data was deleted."
	 *
	 * @return translated "The list of Entity Data Identifiers contains entities from different data stores. All entities must belong to the same data store. No data was deleted."
	 */
	@DefaultStringValue("The list of Entity Data Identifiers contains entities from different data stores. All entities must belong to the same data store. No data was deleted.")
	@Key("APNX-1-4212-001")
	String APNX_1_4212_001();

	/**
	 * Translated "An error occurred while trying to retrieve the data store entity [id={0}]. Verify that the data store and entity have not been deleted, and have the correct security settings. No data was deleted."
	 *
	 * @return translated "An error occurred while trying to retrieve the data store entity [id={0}]. Verify that the data store and entity have not been deleted, and have the correct security settings. No data was deleted."
	 */
	@DefaultStringValue("An error occurred while trying to retrieve the data store entity [id={0}]. Verify that the data store and entity have not been deleted, and have the correct security settings. No data was deleted.")
	@Key("APNX-1-4212-002")
	String APNX_1_4212_002();

	/**
	 * Translated "The data source could not be reached while trying to delete data from the data store \"{0}\". No data was deleted."
	 *
	 * @return translated "The data source could not be reached while trying to delete data from the data store \"{0}\". No data was deleted."
	 */
	@DefaultStringValue("The data source could not be reached while trying to delete data from the data store \"{0}\". No data was deleted.")
	@Key("APNX-1-4212-003")
	String APNX_1_4212_003();

	/**
	 * Translated "The user \"{0}\" does not have sufficient privileges to delete one or more entities. No data was deleted."
	 *
	 * @return translated "The user \"{0}\" does not have sufficient privileges to delete one or more entities. No data was deleted."
	 */
	@DefaultStringValue("The user \"{0}\" does not have sufficient privileges to delete one or more entities. No data was deleted.")
	@Key("APNX-1-4212-004")
	String APNX_1_4212_004();

	/**
	 * Translated "The type of the entity \"{0}\" [id={1}, type={2}] (data store: {3}) does not have a primary key defined. No data was deleted."
	 *
	 * @return translated "The type of the entity \"{0}\" [id={1}, type={2}] (data store: {3}) does not have a primary key defined. No data was deleted."
	 */
	@DefaultStringValue("The type of the entity \"{0}\" [id={1}, type={2}] (data store: {3}) does not have a primary key defined. No data was deleted.")
	@Key("APNX-1-4212-005")
	String APNX_1_4212_005();

	/**
	 * Translated "The Entity Data Identifiers list has an entity field that does not have a value at index {0}. Each Entity Data Identifier must have a valid value for the entity. No data was deleted."
	 *
	 * @return translated "The Entity Data Identifiers list has an entity field that does not have a value at index {0}. Each Entity Data Identifier must have a valid value for the entity. No data was deleted."
	 */
	@DefaultStringValue("The Entity Data Identifiers list has an entity field that does not have a value at index {0}. Each Entity Data Identifier must have a valid value for the entity. No data was deleted.")
	@Key("APNX-1-4212-006")
	String APNX_1_4212_006();

	/**
	 * Translated "An error occurred while trying to convert the given item identifiers to the type of the primary key specified for the entity \"{0}\" [id={1}, type={2}, primary key type={3}] (data store: {4}). Values that could not be converted: {5} (type={6}). No data was deleted. Details: {7}"
	 *
	 * @return translated "An error occurred while trying to convert the given item identifiers to the type of the primary key specified for the entity \"{0}\" [id={1}, type={2}, primary key type={3}] (data store: {4}). Values that could not be converted: {5} (type={6}). No data was deleted. Details: {7}"
	 */
	@DefaultStringValue("An error occurred while trying to convert the given item identifiers to the type of the primary key specified for the entity \"{0}\" [id={1}, type={2}, primary key type={3}] (data store: {4}). Values that could not be converted: {5} (type={6}). No data was deleted. Details: {7}")
	@Key("APNX-1-4212-007")
	String APNX_1_4212_007();

	/**
	 * Translated "Could not decrypt URL token. The decryption key cached in the application server may be out of sync with the key in the keystore. To refresh the decryption key, restart the application server."
	 *
	 * @return translated "Could not decrypt URL token. The decryption key cached in the application server may be out of sync with the key in the keystore. To refresh the decryption key, restart the application server."
	 */
	@DefaultStringValue("Could not decrypt URL token. The decryption key cached in the application server may be out of sync with the key in the keystore. To refresh the decryption key, restart the application server.")
	@Key("APNX-1-4213-001")
	String APNX_1_4213_001();

	/**
	 * Translated "Could not encrypt item of type {0}."
	 *
	 * @return translated "Could not encrypt item of type {0}."
	 */
	@DefaultStringValue("Could not encrypt item of type {0}.")
	@Key("APNX-1-4213-002")
	String APNX_1_4213_002();

	/**
	 * Translated "Could not decrypt item of type {0}."
	 *
	 * @return translated "Could not decrypt item of type {0}."
	 */
	@DefaultStringValue("Could not decrypt item of type {0}.")
	@Key("APNX-1-4213-003")
	String APNX_1_4213_003();

	/**
	 * Translated "Could not decrypt item of type {0}. Item prepared for server was not encrypted: {1}."
	 *
	 * @return translated "Could not decrypt item of type {0}. Item prepared for server was not encrypted: {1}."
	 */
	@DefaultStringValue("Could not decrypt item of type {0}. Item prepared for server was not encrypted: {1}.")
	@Key("APNX-1-4213-004")
	String APNX_1_4213_004();

	/**
	 * Translated "Could not encrypt item of type {0}. Item prepared for client was already encrypted: {1}."
	 *
	 * @return translated "Could not encrypt item of type {0}. Item prepared for client was already encrypted: {1}."
	 */
	@DefaultStringValue("Could not encrypt item of type {0}. Item prepared for client was already encrypted: {1}.")
	@Key("APNX-1-4213-005")
	String APNX_1_4213_005();

	/**
	 * Translated "The provided URL Identifier for the record was not valid. The identifier cannot be blank, must contain only letters, numbers, dashes or underscores and not be longer than {1} characters. Provided identifier={0}".
	 *
	 * @return translated "The provided URL Identifier for the record was not valid. The identifier cannot be blank, must contain only letters, numbers, dashes or underscores and not be longer than {1} characters. Provided identifier={0}"
	 */
	@DefaultStringValue("The provided URL Identifier for the record was not valid. The identifier cannot be blank, must contain only letters, numbers, dashes or underscores and not be longer than {1} characters. Provided identifier={0}")
	@Key("APNX-1-4214-001")
	String APNX_1_4214_001();

	/**
	 * Translated "The report [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data."
	 *
	 * @return translated "The report [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data."
	 */
	@DefaultStringValue("The report [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
	@Key("APNX-1-4214-002")
	String APNX_1_4214_002();

	/**
	 * Translated "Cannot create context for UI expression.  Reason: {0}"
	 *
	 * @return translated "Cannot create context for UI expression.  Reason: {0}"
	 */
	@DefaultStringValue("Cannot create context for UI expression.  Reason: {0}")
	@Key("APNX-1-4215-001")
	String APNX_1_4215_001();

	/**
	 * Translated "Cannot interpret context for UI expression.  Reason: {0}"
	 *
	 * @return translated "Cannot interpret context for UI expression.  Reason: {0}"
	 */
	@DefaultStringValue("Cannot interpret context for UI expression.  Reason: {0}")
	@Key("APNX-1-4215-002")
	String APNX_1_4215_002();

	/**
	 * Translated "{0} is a system type; converting system types to XML is not supported."
	 *
	 * @return translated "{0} is a system type; converting system types to XML is not supported."
	 */
	@DefaultStringValue("{0} is a system type; converting system types to XML is not supported.")
	@Key("APNX-1-4216-001")
	String APNX_1_4216_001();

	/**
	 * Translated "Converting {0} to JSON is not supported."
	 *
	 * @return translated "Converting {0} to JSON is not supported."
	 */
	@DefaultStringValue("Converting {0} to JSON is not supported.")
	@Key("APNX-1-4216-002")
	String APNX_1_4216_002();

	/**
	 * Translated "Expression not available"
	 *
	 * @return translated "Expression not available"
	 */
	@DefaultStringValue("Expression not available")
	@Key("APNX-1-4216-003")
	String APNX_1_4216_003();

	/**
	 * Translated "The External System [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data."
	 *
	 * @return translated "The External System [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data."
	 */
	@DefaultStringValue("The External System [identifier={0}] does not exist, has been deleted, or you do not have sufficient privileges to access its data.")
	@Key("APNX-1-4217-001")
	String APNX_1_4217_001();

	/**
	 * Translated "Type Validation: {0}"
	 *
	 * @return translated "Type Validation: {0}"
	 */
	@DefaultStringValue("Type Validation: {0}")
	@Key("APNX-1-4218-000")
	String APNX_1_4218_000();

	/**
	 * Translated "The columns field of ColumnArrayLayout cannot be null."
	 *
	 * @return translated "The columns field of ColumnArrayLayout cannot be null."
	 */
	@DefaultStringValue("The columns field of ColumnArrayLayout cannot be null.")
	@Key("APNX-1-4218-001")
	String APNX_1_4218_001();

	/**
	 * Translated "The columns field of ColumnArrayLayout cannot be a list containing a null."
	 *
	 * @return translated "The columns field of ColumnArrayLayout cannot be a list containing a null."
	 */
	@DefaultStringValue("The columns field of ColumnArrayLayout cannot be a list containing a null.")
	@Key("APNX-1-4218-002")
	String APNX_1_4218_002();

	/**
	 * Translated "The contents field on a column layout cannot be null."
	 *
	 * @return translated "The contents field on a column layout cannot be null."
	 */
	@DefaultStringValue("The contents field on a column layout cannot be null.")
	@Key("APNX-1-4218-003")
	String APNX_1_4218_003();

	/**
	 * Translated "The contents field on a column layout cannot be a list containing a null. Invalid value at index {0}."
	 *
	 * @return translated "The contents field on a column layout cannot be a list containing a null. Invalid value at index {0}."
	 */
	@DefaultStringValue("The contents field on a column layout cannot be a list containing a null. Invalid value at index {0}.")
	@Key("APNX-1-4218-004")
	String APNX_1_4218_004();

	/**
	 * Translated "The contents field on a column layout cannot contain a form layout. Received a form layout at index {0}."
	 *
	 * @return translated "The contents field on a column layout cannot contain a form layout. Received a form layout at index {0}."
	 */
	@DefaultStringValue("The contents field on a column layout cannot contain a form layout. Received a form layout at index {0}.")
	@Key("APNX-1-4218-005")
	String APNX_1_4218_005();

	/**
	 * Translated "The contents field on a column layout cannot contain a dashboard layout. Received a dashboard layout at index {0}."
	 *
	 * @return translated "The contents field on a column layout cannot contain a dashboard layout. Received a dashboard layout at index {0}."
	 */
	@DefaultStringValue("The contents field on a column layout cannot contain a dashboard layout. Received a dashboard layout at index {0}.")
	@Key("APNX-1-4218-006")
	String APNX_1_4218_006();

	/**
	 * Translated "The contents field on a column layout cannot contain a column layout. Received a column layout at index {0}."
	 *
	 * @return translated "The contents field on a column layout cannot contain a column layout. Received a column layout at index {0}."
	 */
	@DefaultStringValue("The contents field on a column layout cannot contain a column layout. Received a column layout at index {0}.")
	@Key("APNX-1-4218-007")
	String APNX_1_4218_007();

	/**
	 * Translated "The content field of SectionLayout cannot contain another SectionLayout at any depth."
	 *
	 * @return translated "The content field of SectionLayout cannot contain another SectionLayout at any depth."
	 */
	@DefaultStringValue("The content field of SectionLayout cannot contain another SectionLayout at any depth.")
	@Key("APNX-1-4218-008")
	String APNX_1_4218_008();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". Valid values for \"alignment\" are \"LEFT\", \"RIGHT\", \"CENTER\", or null."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". Valid values for \"alignment\" are \"LEFT\", \"RIGHT\", \"CENTER\", or null."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"columns\". Valid values for \"alignment\" are \"LEFT\", \"RIGHT\", \"CENTER\", or null.")
	@Key("APNX-1-4218-010")
	String APNX_1_4218_010();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". \"columns\" must not be empty or null."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". \"columns\" must not be empty or null."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"columns\". \"columns\" must not be empty or null.")
	@Key("APNX-1-4218-020")
	String APNX_1_4218_020();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"value\". \"value\" must not be null."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"value\". \"value\" must not be null."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"value\". \"value\" must not be null.")
	@Key("APNX-1-4218-021")
	String APNX_1_4218_021();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"value\". \"startIndex\" must not be null or less than 1 but was {1}."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"value\". \"startIndex\" must not be null or less than 1 but was {1}."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"value\". \"startIndex\" must not be null or less than 1 but was {1}.")
	@Key("APNX-1-4218-022")
	String APNX_1_4218_022();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"value\". \"batchSize\" must not be null, 0, or less than -1, but was {1}."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"value\". \"batchSize\" must not be null, 0, or less than -1, but was {1}."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"value\". \"batchSize\" must not be null, 0, or less than -1, but was {1}.")
	@Key("APNX-1-4218-023")
	String APNX_1_4218_023();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\" and \"value\". All \"data\" arrays must not contain more items than the specified \"batchSize\", but \"batchSize\" was {1} and the largest column data array had {2} items."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\" and \"value\". All \"data\" arrays must not contain more items than the specified \"batchSize\", but \"batchSize\" was {1} and the largest column data array had {2} items."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"columns\" and \"value\". All \"data\" arrays must not contain more items than the specified \"batchSize\", but \"batchSize\" was {1} and the largest column data array had {2} items.")
	@Key("APNX-1-4218-024")
	String APNX_1_4218_024();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"totalCount\". \"totalCount\" must not be null or less than the number of items in any of the \"data\" arrays, but \"totalCount\" was {1} and the largest column data array had {2} items."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"totalCount\". \"totalCount\" must not be null or less than the number of items in any of the \"data\" arrays, but \"totalCount\" was {1} and the largest column data array had {2} items."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"totalCount\". \"totalCount\" must not be null or less than the number of items in any of the \"data\" arrays, but \"totalCount\" was {1} and the largest column data array had {2} items.")
	@Key("APNX-1-4218-025")
	String APNX_1_4218_025();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"value\" and \"totalCount\". \"startIndex\" must not be greater than \"totalCount\", but \"startIndex\" was {1} and \"totalCount\" was {2}."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"value\" and \"totalCount\". \"startIndex\" must not be greater than \"totalCount\", but \"startIndex\" was {1} and \"totalCount\" was {2}."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"value\" and \"totalCount\". \"startIndex\" must not be greater than \"totalCount\", but \"startIndex\" was {1} and \"totalCount\" was {2}.")
	@Key("APNX-1-4218-026")
	String APNX_1_4218_026();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"value\". \"startIndex\" must be 1 if \"batchSize\" is -1 but was {1}."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"value\". \"startIndex\" must be 1 if \"batchSize\" is -1 but was {1}."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"value\". \"startIndex\" must be 1 if \"batchSize\" is -1 but was {1}.")
	@Key("APNX-1-4218-027")
	String APNX_1_4218_027();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"value\", \"totalCount\", and/or \"columns\". If \"batchSize\" is greater than or equal to \"totalCount\", then all \"data\" arrays must not contain more items than one more than the difference between \"totalCount\" and \"startIndex\". \"startIndex\" was {1}, \"batchSize\" was {2}, \"totalCount\" was {3}, and the largest column data array had {4} items."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"value\", \"totalCount\", and/or \"columns\". If \"batchSize\" is greater than or equal to \"totalCount\", then all \"data\" arrays must not contain more items than one more than the difference between \"totalCount\" and \"startIndex\". \"startIndex\" was {1}, \"batchSize\" was {2}, \"totalCount\" was {3}, and the largest column data array had {4} items."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"value\", \"totalCount\", and/or \"columns\". If \"batchSize\" is greater than or equal to \"totalCount\", then all \"data\" arrays must not contain more items than one more than the difference between \"totalCount\" and \"startIndex\". \"startIndex\" was {1}, \"batchSize\" was {2}, \"totalCount\" was {3}, and the largest column data array had {4} items.")
	@Key("APNX-1-4218-028")
	String APNX_1_4218_028();

	/**
	 * Translated "A stacking component [label=\"{0}\"] has an invalid value for \"stacking\". \"stacking\" must be \"NONE\", \"NORMAL\", or null."
	 *
	 * @return translated "A stacking component [label=\"{0}\"] has an invalid value for \"stacking\". \"stacking\" must be \"NONE\", \"NORMAL\", or null."
	 */
	@DefaultStringValue("A stacking component [label=\"{0}\"] has an invalid value for \"stacking\". \"stacking\" must be \"NONE\", \"NORMAL\", or null.")
	@Key("APNX-1-4218-029")
	String APNX_1_4218_029();

	/**
	 * Translated "A line chart component [label=\"{0}\"] has an invalid value for \"yAxisMin\" and/or \"yAxisMax\". Y-axis min must be less than y-axis max."
	 *
	 * @return translated "A line chart component [label=\"{0}\"] has an invalid value for \"yAxisMin\" and/or \"yAxisMax\". Y-axis min must be less than y-axis max."
	 */
	@DefaultStringValue("A line chart component [label=\"{0}\"] has an invalid value for \"yAxisMin\" and/or \"yAxisMax\". Y-axis min must be less than y-axis max.")
	@Key("APNX-1-4218-030")
	String APNX_1_4218_030();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"value\". \"value\" can only be of type PagingInfo. Received {1}."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"value\". \"value\" can only be of type PagingInfo. Received {1}."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"value\". \"value\" can only be of type PagingInfo. Received {1}.")
	@Key("APNX-1-4218-031")
	String APNX_1_4218_031();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". \"columns\" can only be of type GridTextColumn or GridLinkColumn. Received {1} at index {2}."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". \"columns\" can only be of type GridTextColumn or GridLinkColumn. Received {1} at index {2}."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"columns\". \"columns\" can only be of type GridTextColumn or GridLinkColumn. Received {1} at index {2}.")
	@Key("APNX-1-4218-032")
	String APNX_1_4218_032();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". A link column [label=\"{1}\"] has an invalid value for \"data\". \"data\" can only be of type SafeLink or ProcessTaskLink. Received {2} at index {3}."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". A link column [label=\"{1}\"] has an invalid value for \"data\". \"data\" can only be of type SafeLink or ProcessTaskLink. Received {2} at index {3}."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"columns\". A link column [label=\"{1}\"] has an invalid value for \"data\". \"data\" can only be of type SafeLink or ProcessTaskLink. Received {2} at index {3}.")
	@Key("APNX-1-4218-033")
	String APNX_1_4218_033();

	/**
	 * Translated "An image gallery component [label=\"{0}\"] has an invalid value for \"images\". The array of images cannot be null."
	 *
	 * @return translated "An image gallery component [label=\"{0}\"] has an invalid value for \"images\". The array of images cannot be null."
	 */
	@DefaultStringValue("An image gallery component [label=\"{0}\"] has an invalid value for \"images\". The array of images cannot be null.")
	@Key("APNX-1-4218-035")
	String APNX_1_4218_035();

	/**
	 * Translated "An image gallery component [label=\"{0}\"] has an invalid value for \"images\" at index {1}. None of the values in \"images\" can be null."
	 *
	 * @return translated "An image gallery component [label=\"{0}\"] has an invalid value for \"images\" at index {1}. None of the values in \"images\" can be null."
	 */
	@DefaultStringValue("An image gallery component [label=\"{0}\"] has an invalid value for \"images\" at index {1}. None of the values in \"images\" can be null.")
	@Key("APNX-1-4218-036")
	String APNX_1_4218_036();

	/**
	 * Translated "The image at index {1} in an image gallery component [label=\"{0}\"] has an invalid value for \"source\". \"source\" must not be null."
	 *
	 * @return translated "The image at index {1} in an image gallery component [label=\"{0}\"] has an invalid value for \"source\". \"source\" must not be null."
	 */
	@DefaultStringValue("The image at index {1} in an image gallery component [label=\"{0}\"] has an invalid value for \"source\". \"source\" must not be null.")
	@Key("APNX-1-4218-037")
	String APNX_1_4218_037();

	/**
	 * Translated "An image gallery component [label=\"{0}\"] has an invalid value for \"size\". Size can only be ICON, THUMBNAIL, SMALL, MEDIUM, LARGE, STANDARD, or null."
	 *
	 * @return translated "An image gallery component [label=\"{0}\"] has an invalid value for \"size\". Size can only be ICON, THUMBNAIL, SMALL, MEDIUM, LARGE, STANDARD, or null."
	 */
	@DefaultStringValue("An image gallery component [label=\"{0}\"] has an invalid value for \"size\". Size can only be ICON, THUMBNAIL, SMALL, MEDIUM, LARGE, STANDARD, or null.")
	@Key("APNX-1-4218-038")
	String APNX_1_4218_038();

	/**
	 * Translated "The image at index {1} of an image gallery component [label=\"{0}\"] has an invalid value for \"images\".  \"images\" must be of the type SafeImage or DocumentImage"
	 *
	 * @return translated "The image at index {1} of an image gallery component [label=\"{0}\"] has an invalid value for \"images\".  \"images\" must be of the type SafeImage or DocumentImage"
	 */
	@DefaultStringValue("The image at index {1} of an image gallery component [label=\"{0}\"] has an invalid value for \"images\".  \"images\" must be of the type SafeImage or DocumentImage")
	@Key("APNX-1-4218-039")
	String APNX_1_4218_039();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". A link column [label=\"{1}\"] has an invalid value for \"data\". A process task link [index={2}] has an invalid value for \"task\". \"task\" cannot be null."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". A link column [label=\"{1}\"] has an invalid value for \"data\". A process task link [index={2}] has an invalid value for \"task\". \"task\" cannot be null."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"columns\". A link column [label=\"{1}\"] has an invalid value for \"data\". A process task link [index={2}] has an invalid value for \"task\". \"task\" cannot be null.")
	@Key("APNX-1-4218-040")
	String APNX_1_4218_040();

	/**
	 * Translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". A link column [label=\"{1}\"] has an invalid value for \"data\". A safe link [index={2}] has an invalid value for \"uri\". \"uri\" cannot be null."
	 *
	 * @return translated "A grid component [label=\"{0}\"] has an invalid value for \"columns\". A link column [label=\"{1}\"] has an invalid value for \"data\". A safe link [index={2}] has an invalid value for \"uri\". \"uri\" cannot be null."
	 */
	@DefaultStringValue("A grid component [label=\"{0}\"] has an invalid value for \"columns\". A link column [label=\"{1}\"] has an invalid value for \"data\". A safe link [index={2}] has an invalid value for \"uri\". \"uri\" cannot be null.")
	@Key("APNX-1-4218-041")
	String APNX_1_4218_041();

}
