/*
 * Serves catalog items through the item and catalog mappers and builds two tree views.
 * getPropsTreeId takes each catalog id and uses the recursive findChild to append all of that id's
 * item descendants after it in one flat list. getformTree puts each top-level form node's child
 * items under that node's "children" key. Both builders rebuild shared instance lists from scratch
 * on every call.
 */
package com.lanvevia.data.schemas.services.impl;

import com.lanvevia.data.schemas.mappers.DataCatalogItemMapper;
import com.lanvevia.data.schemas.mappers.DataCatalogMapper;
import com.lanvevia.data.schemas.models.DataCatalogItem;
import com.lanvevia.data.schemas.models.DataCatalogItemExample;
import com.lanvevia.data.schemas.services.DataCatalogItemService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DataCatalogItemServiceImpl implements DataCatalogItemService {
    @Autowired
    private DataCatalogItemMapper dataCatalogItemMapper;

    @Autowired
    private DataCatalogMapper dataCatalogMapper;

    /**
     * These lists are instance fields on a singleton service, so the methods that fill them are
     * synchronized and hand out copies.
     */
    private List childList = new ArrayList();

    /**
     * Flat result of getPropsTreeId, emptied at the start of each call.
     */
    private List allList = new ArrayList();

    /**
     * Form nodes assembled by getformTree, emptied at the start of each call.
     */
    private List<Map> formTreeList= new ArrayList<>();

    private List<Map> childItemList = new ArrayList<>();

    @Override
    public List<DataCatalogItem> findAll(DataCatalogItemExample example) {
        return dataCatalogItemMapper.selectByExample(example);
    }

    @Override
    public List<DataCatalogItem> formList(){
        return dataCatalogItemMapper.formList();
    }

    public List<DataCatalogItem> getChildNodes(String parentId){
        return dataCatalogItemMapper.getChildNodes(parentId);
    }

    @Override
    public int save(DataCatalogItem dataCatalogItem) {
        return dataCatalogItemMapper.insert(dataCatalogItem);
    }

    @Override
    public int delete(String id) {
        return dataCatalogItemMapper.deleteByPrimaryKey(id);
    }

    @Override
    public int update(DataCatalogItem item, DataCatalogItemExample example){
        return dataCatalogItemMapper.updateByExampleSelective(item, example);
    }

    /**
     * Example: catalog ids A and B, where A has items A1 (with child A1a) and A2, give [A, A1,
     * A1a, A2, B], with each root placed before its descendants.
     */
    public synchronized List getPropsTreeId(){
        allList.clear();
        childList.clear();
        List<String> list = dataCatalogMapper.getPropsTreeId();
        for(int i=0;i<list.size();i++){
            allList.add(list.get(i));
            String id = list.get(i);
            // Cleared for each root because findChild only appends; without this, B's entry would
            // again be followed by A's descendants.
            childList.clear();
            List child = findChild(id);
            if(child.size()>0){
                for(int n=0;n<child.size();n++){
                    allList.add(child.get(n));
                }
            }
        }
        System.out.println(allList.size());
        // A copy, since the next call clears allList.
        return new ArrayList(allList);
    }

    // Recursively collects all descendant ids into the shared childList
    public synchronized List findChild(String id){
        List list = dataCatalogItemMapper.getChildId(id);
        if(list.size()>0){
            for(int i=0;i<list.size();i++){
                childList.add(list.get(i));
                String ids = (String) list.get(i);
                // Depth-first preorder: each id is added before its own descendants. The result is
                // the shared childList itself, so getPropsTreeId copies its items out before the
                // next root clears it.
                findChild(ids);
            }
        }
        return childList;
    }

    public List getList(String ids, String serchName){
        return dataCatalogItemMapper.getList(ids,serchName);
    }

    public synchronized List getformTree(){
        formTreeList.clear();
        childItemList.clear();
        List<Map> treeList = dataCatalogItemMapper.getFormTreeList();
        for(int i=0;i<treeList.size();i++){
            // Node maps come from the mapper and get a "children" entry put on them, so they must
            // be mutable and their "id" values must be Strings.
            List<Map> list = getChildItem((String)treeList.get(i).get("id"));
            if(list.size()>0){
                for(int n=0;n<list.size();n++){
                    childItemList.add(list.get(n));
                }
            }
            treeList.get(i).put("children",list);
            formTreeList.add(treeList.get(i));
        }
        return new ArrayList<>(formTreeList);
    }
    /**
     * The returned list holds only the rows the mapper gives for id, each a map with a String
     * "id"; lists fetched by the recursive calls below are not attached to it.
     */
    public List<Map> getChildItem(String id){
        List<Map> list = dataCatalogItemMapper.getChildItem(id);
        if(list.size()>0){
            for(int i=0;i<list.size();i++){
                getChildItem((String)list.get(i).get("id"));
            }
        }
        return list;
    }
}
