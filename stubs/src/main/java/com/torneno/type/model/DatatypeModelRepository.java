package com.torneno.type.model;

import com.torneno.type.TalsatraTypeLong;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.xml.namespace.QName;

/*
 * Stand-in for the platform's data type model repository (backend API): the system types and the
 * record types with their fields, kept in memory, read from datatypes.properties beside this class.
 */
public class DatatypeModelRepository {

    /** A field of a record type. */
    public static class Field {
        private final String name;
        private final Long type;

        Field(String name, Long type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        /** The field's data type id (a TalsatraTypeLong value). */
        public Long getType() {
            return type;
        }
    }

    /** A data type: a system type (no fields) or a record type. */
    public static class DatatypeModel {
        private final Long id;
        private final QName qualifiedName;
        private final boolean system;
        private final List<Field> fields;

        DatatypeModel(Long id, QName qualifiedName, boolean system, List<Field> fields) {
            this.id = id;
            this.qualifiedName = qualifiedName;
            this.system = system;
            this.fields = Collections.unmodifiableList(fields);
        }

        public Long getId() {
            return id;
        }

        public QName getQualifiedName() {
            return qualifiedName;
        }

        public boolean isSystem() {
            return system;
        }

        public List<Field> getFields() {
            return fields;
        }

        /** The field with this name, ignoring case, or null. */
        public Field getField(String name) {
            for (Field f : fields) {
                if (f.getName().equalsIgnoreCase(name)) {
                    return f;
                }
            }
            return null;
        }
    }

    private static final DatatypeModelRepository INSTANCE = new DatatypeModelRepository("datatypes.properties");

    private final Map<Long, DatatypeModel> types = new TreeMap<Long, DatatypeModel>();

    DatatypeModelRepository(String resource) {
        Properties p = new Properties();
        try (InputStream in = DatatypeModelRepository.class.getResourceAsStream(resource)) {
            p.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String key : p.stringPropertyNames()) {
            String[] def = p.getProperty(key).split("\\|");
            if (key.startsWith("system.")) {
                Long id = typeId(key.substring("system.".length()));
                types.put(id, new DatatypeModel(id, QName.valueOf(def[0]), true, new ArrayList<Field>()));
            } else if (key.startsWith("record.")) {
                List<Field> fields = new ArrayList<Field>();
                for (String field : def[1].split(",")) {
                    String[] nameAndType = field.split(":");
                    fields.add(new Field(nameAndType[0].trim(), typeId(nameAndType[1].trim())));
                }
                Long id = Long.valueOf(key.substring("record.".length()));
                types.put(id, new DatatypeModel(id, QName.valueOf(def[0]), false, fields));
            }
        }
    }

    public static DatatypeModelRepository getInstance() {
        return INSTANCE;
    }

    /** The type with this id, or null. */
    public DatatypeModel getType(Long id) {
        return id == null ? null : types.get(id);
    }

    /** The type with this qualified name, or null. */
    public DatatypeModel getType(QName qualifiedName) {
        for (DatatypeModel t : types.values()) {
            if (t.getQualifiedName().equals(qualifiedName)) {
                return t;
            }
        }
        return null;
    }

    /** The system types (system) or the record types (!system), by id. */
    public List<DatatypeModel> getTypes(boolean system) {
        List<DatatypeModel> list = new ArrayList<DatatypeModel>();
        for (DatatypeModel t : types.values()) {
            if (t.isSystem() == system) {
                list.add(t);
            }
        }
        return list;
    }

    /** The value of the TalsatraTypeLong constant with this name. */
    private static Long typeId(String constant) {
        try {
            return (Long) TalsatraTypeLong.class.getField(constant).get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No system type " + constant, e);
        }
    }
}
