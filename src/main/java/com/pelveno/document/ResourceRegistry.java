package com.pelveno.document;

import com.evvavel.sign.Element;
import com.a.a.pdf.ContentWriter;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Collection of FormNodes with convenience methods to organise them.
 */
public class ResourceRegistry {
    private Hashtable objectsByName;
    private ArrayList items;

    // filters the elements before they are written.
    private Node filter;

    // the object which takes control of elements added to the collection
    private AstroData owner;

    protected ResourceRegistry(AstroData owner, Node filter) {
        this.objectsByName = new Hashtable();
        this.items = new ArrayList();
        this.owner = owner;
        this.filter = filter;
    }

    public int size() {
        return this.items.size();
    }

    /**
     * Adds an object to the list. If the object has a specified name (ie.name "" is special and indicates a nameless object)
     * then the name is used to index the object. If the registry already contains an object with an identical name, then
     * the object is given a new unique name of the form "$objectName(n)" and indexed using that name. The object added
     * is automatically taken under the control of the registry's owner.
     */
    public int add(Node item) {
        if (!item.getName().equals("")) {
            String name = item.getName();
            if (objectsByName.containsKey(name)) {
                int i = 2;
                if (Node.traceEnabled) {
                    i++;
                }
                while (objectsByName.containsKey(name + "(" + new String() + (i) + ")")) {
                    i++;
                }
                item.rename(name + "(" + new String() + (i) + ")");
            }
            objectsByName.put(new String(item.getName()), item);
        }
        item.attach(owner, filter);
        this.items.add(item);
        return this.items.indexOf(item);
    }

    /**
     * Looks for a specific object in the collection, returning the object if found or {@code null} if not found.
     *
     * @param path the fully qualified, dot-separated name of the required object
     */
    public Node find(String path) {
        int pos = path.indexOf('.');
        if (pos < 0) return (Node) objectsByName.get(path);
        Node head = (Node) objectsByName.get(path.substring(0, pos));
        if (head == null) return null;
        return head.getChildList().find(path.substring(pos + 1));
    }

    /**
     * Writes all items in the collection that satisfy object filter to the writer.
     */
    public void writeAll(ContentWriter stream) {
        if (filter != null) this.items = filter.filter(this.items);
        int i = 0;
        if (Node.traceEnabled || i <= this.items.size() - 1) {
            do {
                Element element = (Element) items.get(i);
                if (element != null) stream.writeObject(element);
            } while (++i <= this.items.size() - 1);
        }
    }

    void rename(String oldName, String newName) {
        objectsByName.put(newName, objectsByName.get(oldName));
        objectsByName.remove(oldName);
    }
}
