/*
 * Fixed Long ids of the system data types, used as the instance types of typed values and compared
 * with equals, as DatatypeUtils does. The class only holds constants and cannot be instantiated.
 */
package com.torneno.type;

/**
 * Ids of the system data types.
 */
public final class TalsatraTypeLong {
  private TalsatraTypeLong() {
  }

  /**
   * The type named NULL has id 0, and the scalar ids after it run upward from 1. DATA_STORE_ENTITY
   * is 81, outside that run, and no constant here takes 26.
   */
  public static final Long NULL = Long.valueOf(0);
  public static final Long INTEGER = Long.valueOf(1);
  public static final Long DOUBLE = Long.valueOf(2);
  public static final Long STRING = Long.valueOf(3);
  public static final Long USERNAME = Long.valueOf(4);
  public static final Long GROUP = Long.valueOf(5);
  public static final Long USER_OR_GROUP = Long.valueOf(6);
  public static final Long DATE = Long.valueOf(7);
  public static final Long TIME = Long.valueOf(8);
  public static final Long TIMESTAMP = Long.valueOf(9);
  public static final Long BOOLEAN = Long.valueOf(10);
  public static final Long DOCUMENT = Long.valueOf(11);
  public static final Long FOLDER = Long.valueOf(12);
  public static final Long DOCUMENT_OR_FOLDER = Long.valueOf(13);
  public static final Long KNOWLEDGE_CENTER = Long.valueOf(14);
  public static final Long COMMUNITY = Long.valueOf(15);
  public static final Long PAGE = Long.valueOf(16);
  public static final Long FORUM = Long.valueOf(17);
  public static final Long DISCUSSION_THREAD = Long.valueOf(18);
  public static final Long MESSAGE = Long.valueOf(19);
  public static final Long EMAIL_ADDRESS = Long.valueOf(20);
  public static final Long EMAIL_RECIPIENT = Long.valueOf(21);
  public static final Long PROCESS_MODEL = Long.valueOf(22);
  public static final Long CONTENT_ITEM = Long.valueOf(23);
  public static final Long CONTENT_RULE = Long.valueOf(24);
  public static final Long DATA_STORE = Long.valueOf(25);
  public static final Long DATA_STORE_ENTITY = Long.valueOf(81);
  public static final Long APPLICATION = Long.valueOf(27);
  public static final Long DATATYPE = Long.valueOf(28);
  public static final Long DECRYPTED_TEXT = Long.valueOf(29);
  public static final Long VARIANT = Long.valueOf(30);
  public static final Long DICTIONARY = Long.valueOf(31);
  public static final Long UNION = Long.valueOf(32);

  /**
   * Each list id is its element type's id plus 100. For example, LIST_OF_INTEGER 101 is 100 plus
   * INTEGER 1, and LIST_OF_DATE 107 is 100 plus DATE 7. Only these seven list types have constants
   * here.
   */
  public static final Long LIST_OF_INTEGER = Long.valueOf(101);
  public static final Long LIST_OF_DOUBLE = Long.valueOf(102);
  public static final Long LIST_OF_STRING = Long.valueOf(103);
  public static final Long LIST_OF_DATE = Long.valueOf(107);
  public static final Long LIST_OF_TIME = Long.valueOf(108);
  public static final Long LIST_OF_TIMESTAMP = Long.valueOf(109);
  public static final Long LIST_OF_BOOLEAN = Long.valueOf(110);
}
