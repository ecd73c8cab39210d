-- Upgrades the BSpace schema of a 6.2.0 database to this release. In this plain form the schema needs no
-- change: the script records the component in SCHEMA_STATUS at its old version, and
-- upgradeSchema_SchemaStatus.sql then sets the schema version.
INSERT INTO SCHEMA_STATUS (COMPONENT_NAME, SCHEMA_VERSION, INSTANCE_DATA_VERSION) VALUES ('BSpace', '6.2.0', '6.2.0');
