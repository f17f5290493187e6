/*
 * Checks the catalog, catalog item and label services against the database that the Spring context
 * connects to, using JdbcTemplate for setup and for direct checks. Before each test, tree()
 * empties the three tables and rebuilds one fixed tree. Because of this, tests do not depend on
 * each other's writes, but they do need those tables to themselves. Item ids come from the service
 * on save and are kept in fields for the assertions to compare against.
 */
package com.lanvevia.data.schemas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.lanvevia.data.schemas.models.DataCatalog;
import com.lanvevia.data.schemas.models.DataCatalogExample;
import com.lanvevia.data.schemas.models.DataCatalogItem;
import com.lanvevia.data.schemas.models.DataCatalogItemExample;
import com.lanvevia.data.schemas.models.DataLabel;
import com.lanvevia.data.schemas.models.DataLabelExample;
import com.lanvevia.data.schemas.services.DataCatalogItemService;
import com.lanvevia.data.schemas.services.DataCatalogService;
import com.lanvevia.data.schemas.services.DataLabelService;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 目录, 目录项与标签服务测试: 真实的 MariaDB
 *
 */
@SpringBootTest
class DataCatalogServicesTest {

    @Autowired
    private DataCatalogService catalogService;

    @Autowired
    private DataCatalogItemService itemService;

    @Autowired
    private DataLabelService labelService;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Ids from the latest tree() run. The service generates them, so each test reads them from
     * here rather than using fixed values.
     */
    private String item1;

    private String item11;

    private String item2;

    /**
     * Relies on save writing the generated id back into the bean it was passed, since the id is
     * read from it right afterwards. The assertion also requires exactly one affected row.
     */
    private String saveItem(String parentId, String name) {
        DataCatalogItem item = new DataCatalogItem();
        item.setParentId(parentId);
        item.setName(name);
        assertEquals(1, itemService.save(item));
        return item.getId();
    }

    /** Catalogs c1 and c2; c1 holds item1 which holds item11; c2 holds item2. */
    @BeforeEach
    void tree() {
        // Deletes run before the inserts, so the fixed ids c1 and c2 cannot collide with rows left
        // by an earlier test.
        jdbc.update("delete from data_catalog");
        jdbc.update("delete from data_catalog_item");
        jdbc.update("delete from data_label");
        // Catalogs go in by SQL with fixed ids, while items go through the service so that their
        // ids are generated.
        jdbc.update("insert into data_catalog (id, name) values ('c1', '目录一'), ('c2', '目录二')");
        item1 = saveItem("c1", "项一");
        // item11's parent is an item, not a catalog, which gives the tree a second level.
        item11 = saveItem(item1, "项一一");
        item2 = saveItem("c2", "项二");
    }

    @Test
    void propsTreeIdGivesEachCatalogWithItsOwnDescendants() {
        // The expected order is depth-first: each catalog, then its items, then their items,
        // before the next catalog. Here that gives c1, item1, item11, c2, item2.
        assertEquals(List.of("c1", item1, item11, "c2", item2), itemService.getPropsTreeId());
    }

    @Test
    void concurrentTreeCallsEachGetTheWholeTree() throws Exception {
        // 200 identical tasks each fetch both trees. List.copyOf takes a snapshot inside the
        // worker thread, so the comparison runs on the contents as they were when each call
        // returned.
        List<Callable<List>> calls = Collections.nCopies(200, () -> List.of(
                List.copyOf(itemService.getPropsTreeId()), List.copyOf(itemService.getformTree())));
        // Eight threads share the 200 tasks, so service calls overlap. invokeAll waits for all of
        // them, and get() rethrows, wrapped, any exception a task raised.
        for (Future<List> result : Executors.newFixedThreadPool(8).invokeAll(calls)) {
            assertEquals(List.of("c1", item1, item11, "c2", item2), result.get().get(0));
            // Only the size of the form tree is checked here: two catalog roots.
            assertEquals(2, ((List) result.get().get(1)).size());
        }
    }

    @Test
    void formTreeGivesCatalogsWithTheirDirectItems() {
        List<Map> tree = itemService.getformTree();

        assertEquals(2, tree.size());
        // Maps each root id to the ids of its children. item11 is absent because only direct items
        // appear under a root.
        Map<Object, Object> children = tree.stream().collect(Collectors.toMap(
                root -> root.get("id"),
                root -> ((List<Map>) root.get("children")).stream().map(c -> c.get("id")).toList()));
        assertEquals(Map.of("c1", List.of(item1), "c2", List.of(item2)), children);
    }

    @Test
    void itemQueriesFollowParentsAndSearchName() {
        // The parents are given as one comma-separated string. Empty search text matches every
        // direct item of c1 and c2, in any order, hence the Set. item11 is left out because its
        // parent is item1.
        assertEquals(Set.of(item1, item2), Set.copyOf(itemService.getList("c1,c2", "")));
        // The search text 二 keeps only item2, whose name contains it.
        assertEquals(List.of(item2), itemService.getList("c1,c2", "二"));
        List<DataCatalogItem> children = itemService.getChildNodes(item1);
        assertEquals(item11, children.get(0).getId());
        assertEquals(1, children.size());
        // formList returns all three items, whatever their level.
        assertEquals(3, itemService.formList().size());
    }

    @Test
    void catalogQueriesListAllOrBySearchName() {
        // An empty search gives both catalogs, while 二 matches only c2's name.
        assertEquals(2, catalogService.propsList("").size());
        List<DataCatalog> found = catalogService.propsList("二");
        assertEquals(1, found.size());
        assertEquals("c2", found.get(0).getId());
        assertEquals(2, catalogService.getPropsTree().size());
        // An example with no criteria group matches every catalog.
        assertEquals(2, catalogService.findAll(new DataCatalogExample()).size());
    }

    @Test
    void itemIsUpdatedAndDeleted() {
        DataCatalogItem change = new DataCatalogItem();
        change.setName("新名");
        // An example with no criteria group updates all three item rows, so the count is 3 and
        // every name becomes 新名.
        assertEquals(3, itemService.update(change, new DataCatalogItemExample()));
        assertEquals(3, jdbc.queryForObject("select count(*) from data_catalog_item where name = '新名'", Integer.class));

        // Deleting the leaf item11 removes one row, which leaves item1 and item2.
        assertEquals(1, itemService.delete(item11));
        assertEquals(2, itemService.findAll(new DataCatalogItemExample()).size());
    }

    @Test
    void labelSaveInsertsWithoutIdAndUpdatesWithId() {
        DataLabel label = new DataLabel();
        label.setName("重要");
        // With no id, save inserts the label, and the stored row gets an id and a creation date.
        assertEquals(1, labelService.save(label));
        DataLabel stored = labelService.findAll(new DataLabelExample()).get(0);
        assertNotNull(stored.getId());
        assertNotNull(stored.getCreatedDate());

        // change carries only an id and a name. A save with an id updates the row, and the test
        // checks that it neither sets createdDate on the bean passed in nor alters the stored
        // creation date.
        DataLabel change = new DataLabel();
        change.setId(stored.getId());
        change.setName("普通");
        assertEquals(1, labelService.save(change));
        assertNull(change.getCreatedDate());
        DataLabel updated = labelService.findAll(new DataLabelExample()).get(0);
        assertEquals("普通", updated.getName());
        assertEquals(stored.getCreatedDate(), updated.getCreatedDate());

        // Deleting by id removes the only label, which leaves the table empty.
        assertEquals(1, labelService.delete(stored.getId()));
        assertEquals(0, labelService.findAll(new DataLabelExample()).size());
    }
}
