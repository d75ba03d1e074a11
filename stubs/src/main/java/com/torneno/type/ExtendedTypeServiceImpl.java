package com.torneno.type;

import com.torneno.suiteapi.common.Constants;
import com.torneno.suiteapi.common.ResultPage;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.NamedTypedValue;
import com.torneno.type.model.DatatypeModelRepository;
import com.torneno.type.model.DatatypeModelRepository.DatatypeModel;
import com.torneno.type.model.DatatypeModelRepository.Field;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.namespace.QName;

/*
 * Stand-in for the platform's type service over the stand-in data type model repository: a record
 * type's instance properties are its fields (name and type); list types name their element type. The stand-in has one sort, by id;
 * the filter and flag arguments select nothing further.
 */
public class ExtendedTypeServiceImpl implements ExtendedTypeService {

    @Override
    public Datatype getTypeByQualifiedName(QName qualifiedName) {
        DatatypeModel t = DatatypeModelRepository.getInstance().getType(qualifiedName);
        return t == null ? null : datatype(t);
    }

    @Override
    public ResultPage getTypesFilteredPaging(int typeFilter, int flags, int startIndex, int batchSize, int sortBy,
        int sortOrder) {
        return page(false, startIndex, batchSize, sortOrder);
    }

    @Override
    public ResultPage getAllSystemTypesFilteredPaging(int typeFilter, int flags, boolean includeLists,
        boolean includeHidden, int startIndex, int batchSize, int sortBy, int sortOrder) {
        return page(true, startIndex, batchSize, sortOrder);
    }

    /** Types by id (descending unless ascending is asked), from startIndex, batchSize of them (-1: all). */
    private static ResultPage page(boolean system, int startIndex, int batchSize, int sortOrder) {
        List<DatatypeModel> types = DatatypeModelRepository.getInstance().getTypes(system);
        if (sortOrder != Constants.SORT_ORDER_ASCENDING) {
            Collections.reverse(types);
        }
        int end = batchSize < 0 ? types.size() : Math.min(types.size(), startIndex + batchSize);
        List<Datatype> page = new ArrayList<Datatype>();
        for (DatatypeModel t : types.subList(Math.min(startIndex, end), end)) {
            page.add(datatype(t));
        }
        return new ResultPage(page.toArray(new Datatype[0]));
    }

    private static Datatype datatype(DatatypeModel t) {
        Datatype d = new Datatype(t.getId(), t.getQualifiedName());
        NamedTypedValue[] properties = new NamedTypedValue[t.getFields().size()];
        for (int i = 0; i < properties.length; i++) {
            Field f = t.getFields().get(i);
            properties[i] = new NamedTypedValue(f.getName(), f.getType());
        }
        d.setInstanceProperties(properties);
        d.setList(t.getList());
        d.setTypeof(t.getTypeof());
        return d;
    }
}
