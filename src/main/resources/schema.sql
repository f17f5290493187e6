CREATE TABLE IF NOT EXISTS data_model (
    id VARCHAR(64) PRIMARY KEY,
    display_name VARCHAR(255),
    created_date DATETIME,
    modified_date DATETIME
);

CREATE TABLE IF NOT EXISTS data_metadata (
    id VARCHAR(64) PRIMARY KEY,
    model_id VARCHAR(64),
    name VARCHAR(255),
    created_date DATETIME,
    modified_date DATETIME
);

CREATE TABLE IF NOT EXISTS data_rule (
    id VARCHAR(64) PRIMARY KEY,
    name VARCHAR(255),
    created_date DATETIME,
    modified_date DATETIME
);

CREATE TABLE IF NOT EXISTS data_catalog (
    id VARCHAR(64) PRIMARY KEY,
    name VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS data_catalog_item (
    id VARCHAR(64) PRIMARY KEY,
    parent_id VARCHAR(64),
    name VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS data_label (
    id VARCHAR(64) PRIMARY KEY,
    name VARCHAR(255),
    created_date DATETIME,
    modified_date DATETIME
);
