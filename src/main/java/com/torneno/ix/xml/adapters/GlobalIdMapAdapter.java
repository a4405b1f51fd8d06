/*
 * Converts a GlobalIdMap to and from a JAXB-bound list of type entries, each pairing a type key
 * with its uuids. Marshalling walks Type.ALL_TYPES and writes an entry only for a type with at
 * least one uuid, while unmarshalling looks each key up with Type.get and fills a new map.
 */
package com.torneno.ix.xml.adapters;

import com.torneno.ix.GlobalIdMap;
import com.torneno.ix.Type;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Writes a GlobalIdMap as one "type" element per type that has uuids, holding its key and its
 * uuids. Types with an unknown key are skipped on reading. All types have string uuids.
 */
public class GlobalIdMapAdapter extends XmlAdapter<GlobalIdMapAdapter.TypeList, GlobalIdMap> {

  public static class TypeList {
    @XmlElement(name = "type")
    public List<TypeUuids> types = new ArrayList<TypeUuids>();
  }

  public static class TypeUuids {
    @XmlAttribute(name = "key")
    public String key;
    @XmlElement(name = "uuid")
    public List<String> uuids = new ArrayList<String>();
  }

  @Override
  public TypeList marshal(GlobalIdMap map) {
    if (map == null) {
      return null;
    }
    TypeList list = new TypeList();
    // Entries follow the order of Type.ALL_TYPES, not any order held by the map.
    for (Type<?, ?, ?> type : Type.ALL_TYPES) {
      Set<?> uuids = map.get(type);
      if (!uuids.isEmpty()) {
        TypeUuids entry = new TypeUuids();
        entry.key = type.getKey();
        for (Object uuid : uuids) {
          entry.uuids.add((String) uuid);
        }
        list.types.add(entry);
      }
    }
    return list;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GlobalIdMap unmarshal(TypeList list) {
    if (list == null) {
      return null;
    }
    GlobalIdMap map = new GlobalIdMap();
    for (TypeUuids entry : list.types) {
      Type<?, ?, ?> type = Type.get(entry.key);
      // An unknown key gives null and its uuids are dropped; two entries with the same key merge,
      // since addAll adds into the set that map.get returns.
      if (type != null) {
        ((Set<String>) map.get(type)).addAll(entry.uuids);
      }
    }
    return map;
  }
}
